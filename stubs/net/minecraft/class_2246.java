// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the mod and the host use, registered as they are created.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", false);
    public static final class_2248 field_10340 = register("stone", true);
    public static final class_2248 field_9987 = register("bedrock", true);
    public static final class_2248 field_10219 = register("grass_block", true);
    public static final class_2248 field_10445 = register("cobblestone", true);
    public static final class_2248 field_10161 = register("oak_planks", true);
    public static final class_2248 field_10115 = register("andesite", true);
    public static final class_2248 field_10121 = register("oak_sign", false);
    public static final class_2248 field_10336 = register("torch", false);
    public static final class_2248 field_10036 = register("fire", false);

    /**
     * Only solidity is set here; the game's Blocks also give each block its strength, sounds and
     * map colour.
     */
    private static class_2248 register(String name, boolean solid) {
        class_4970.class_2251 settings = class_4970.class_2251.method_9637();
        if (!solid) settings.method_9634();
        return class_2378.method_10230(class_7923.field_41175, new class_2960(name), new class_2248(settings));
    }
}
