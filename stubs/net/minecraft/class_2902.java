// Stand-in for Minecraft 1.20.1's Heightmap; in the flat stand-in world every type reads the same.
package net.minecraft;

public class class_2902 {
    public enum class_2903 { field_13194, field_13202, field_13197, field_13203 }
}
