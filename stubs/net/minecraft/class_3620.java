// Stand-in for Minecraft 1.20.1's MapColor (the colours the mod names).
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_15995 = new class_3620(), field_16023 = new class_3620(),
            field_16004 = new class_3620(), field_16009 = new class_3620(), field_15987 = new class_3620();
}
