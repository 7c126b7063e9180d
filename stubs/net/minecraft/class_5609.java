// Stand-in for Minecraft 1.20.1's ModelData; meshes are not modelled.
package net.minecraft;

public class class_5609 {}
