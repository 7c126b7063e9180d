package com.zalvatro;

import net.minecraft.class_3222;

/**
 * Вход в wooden_world: игрок появляется над точкой спавна измерения.
 */
public class WoodenWorld {

    public static void teleportInto(class_3222 player) {
        DimensionCommand.landAboveSpawn(player, player.method_5682().method_3847(ZalvaTro.WOODEN_WORLD));
    }
}
