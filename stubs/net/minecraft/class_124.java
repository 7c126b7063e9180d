// Stand-in for Minecraft 1.20.1's Formatting (the colours the mod uses).
package net.minecraft;

public enum class_124 {
    field_1063("dark_gray"), field_1068("white"), field_1054("yellow"), field_1061("red");

    private final String name;

    class_124(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
