// Stand-in for Minecraft 1.20.1's GameRules: every boolean rule is on.
package net.minecraft;

public class class_1928 {
    public static final class_4313<Boolean> field_19396 = new class_4313<>();

    public boolean method_8355(class_4313<Boolean> rule) { return true; }

    public static final class class_4313<T> {}
}
