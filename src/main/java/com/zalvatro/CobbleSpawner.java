package com.zalvatro;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The cobble world is built around players: every 20 ticks a floor of forgotten cobblestone is laid at FLOOR_Y
 * within RADIUS blocks of each player in it, wherever that spot is air.
 */
public class CobbleSpawner {
    private static final int FLOOR_Y = 64;
    private static final int RADIUS = 8;
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 cobble = server.method_3847(ZalvaTro.THE_COBBLE);
            if (cobble == null) return;
            if (++tickCounter < 20) return;
            tickCounter = 0;

            for (class_3222 p : cobble.method_18456()) buildFloor(cobble, p.method_23317(), p.method_23321());
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Генератор измерения 'the_cobble' активен.");
    }

    private static void buildFloor(class_3218 world, double x, double z) {
        class_2680 cobble = ModBlocks.FORGOTTEN_COBBLESTONE.method_9564();
        int cx = (int) Math.floor(x);
        int cz = (int) Math.floor(z);
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                if (dx * dx + dz * dz > RADIUS * RADIUS) continue;
                class_2338 pos = new class_2338(cx + dx, FLOOR_Y, cz + dz);
                if (world.method_8320(pos).method_26215()) world.method_8501(pos, cobble);
            }
        }
    }

    public static void teleportInto(class_3222 player, class_3218 cobble, double x, double z) {
        buildFloor(cobble, x, z);
        // The player stands on the floor, keeping its facing, with no fall to take.
        player.method_14251(cobble, x, FLOOR_Y + 1, z, player.method_36454(), player.method_36455());
        player.field_6017 = 0.0F;
    }
}
