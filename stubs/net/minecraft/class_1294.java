// Stand-in for Minecraft 1.20.1's StatusEffects, named by strings.
package net.minecraft;

public class class_1294 {
    public static final String field_5919 = "blindness";
    public static final String field_5906 = "slow_falling";
}
