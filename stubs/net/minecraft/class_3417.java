// Stand-in for Minecraft 1.20.1's SoundEvents (the ones the mod plays).
package net.minecraft;

public class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14564 = new class_6880.class_6883<>(of("ambient.cave"));
    public static final class_3414 field_14798 = of("block.wood.step");
    public static final class_3414 field_15215 = of("block.fire.extinguish");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");

    private static class_3414 of(String name) { return class_3414.method_47908(new class_2960(name)); }
}
