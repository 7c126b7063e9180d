package com.zalvatro;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Сон в обычном мире ведёт в forgotten_world.
 */
public class SleepHandler {

    public static void register() {
        EntitySleepEvents.START_SLEEPING.register((entity, sleepingPos) -> {
            // Only a server player lying down in the overworld is taken.
            if (entity instanceof class_3222 player && player.method_37908().method_27983() == class_1937.field_25179) {
                teleportToForgottenWorld(player);
            }
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Сон ведёт в forgotten_world.");
    }

    /**
     * Lands the player on the forgotten world's surface at the player's own x/z, keeping yaw and pitch.
     */
    public static void teleportToForgottenWorld(class_3222 player) {
        class_3218 forgotten = player.method_5682().method_3847(ZalvaTro.FORGOTTEN_WORLD);
        if (forgotten == null) return;

        double x = player.method_23317();
        double z = player.method_23321();
        int bx = (int) Math.floor(x);
        int bz = (int) Math.floor(z);
        forgotten.method_22350(new class_2338(bx, 64, bz));
        int y = forgotten.method_8624(class_2902.class_2903.field_13197, bx, bz);

        player.method_14251(forgotten, x, y, z, player.method_36454(), player.method_36455());
    }
}
