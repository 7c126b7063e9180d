// Stand-in for Minecraft 1.20.1's LookControl; head turning is not modelled.
package net.minecraft;

public class class_1333 {
    public void method_20248(double x, double y, double z) {}
}
