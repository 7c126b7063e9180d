// Stand-in for Minecraft 1.20.1's EntityAttributes, named by strings.
package net.minecraft;

public class class_5134 {
    public static final String field_23716 = "generic.max_health";
    public static final String field_23717 = "generic.follow_range";
    public static final String field_23718 = "generic.knockback_resistance";
    public static final String field_23719 = "generic.movement_speed";
}
