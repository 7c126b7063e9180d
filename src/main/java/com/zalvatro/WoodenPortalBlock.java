/*
 * A block that sends a server player who touches it into wooden_world through
 * WoodenWorld.teleportInto.
 */
package com.zalvatro;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4970;

/**
 * Стоит в лесных порталах forgotten_world и в обычном мире: ведёт в wooden_world.
 */
public class WoodenPortalBlock extends class_2248 {

    public WoodenPortalBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Non-player entities, and calls where method_8608 is true, are ignored, so only a
        // class_3222 travels.
        if (!world.method_8608() && entity instanceof class_3222 player) {
            WoodenWorld.teleportInto(player);
        }
    }
}
