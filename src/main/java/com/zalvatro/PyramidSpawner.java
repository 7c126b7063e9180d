package com.zalvatro;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * Пирамида: один раз за запуск сервера, в 150–250 блоках от первого игрока обычного мира.
 */
public class PyramidSpawner {
    private static final class_2960 PYRAMID = new class_2960("zalvatro", "pyramid");
    private static boolean placed = false;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (placed) return;
            class_3218 ow = server.method_3847(class_1937.field_25179);
            if (ow == null || ow.method_18456().isEmpty()) return;

            // Marked first, so a missing template is not retried every tick.
            placed = true;
            RandomStructures.placeCentered(ow, PYRAMID, RandomStructures.surfaceAround(ow, ow.method_18456().get(0), 150, 250));
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Спавнер пирамиды активен.");
    }
}
