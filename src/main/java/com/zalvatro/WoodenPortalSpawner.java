/*
 * Every 6000 counted ticks, places two wooden portal blocks, one on top of the other, on the
 * surface 40 to 80 blocks from a random overworld player, and logs where.
 */
package com.zalvatro;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Каждые 6000 тиков у случайного игрока обычного мира, в 40–80 блоках, появляется двухблочный лесной портал:
 * дорога в wooden_world.
 */
public class WoodenPortalSpawner {
    private static final int INTERVAL = 6000;
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 ow = server.method_3847(class_1937.field_25179);
            // Ticks with an empty overworld are not counted, so the interval only runs while
            // someone is there.
            if (ow == null || ow.method_18456().isEmpty()) return;
            if (++tickCounter < INTERVAL) return;
            tickCounter = 0;

            class_2338 base = RandomStructures.surfaceAround(ow, RandomStructures.randomPlayer(ow), 40, 80);
            class_2680 portal = ModBlocks.WOODEN_PORTAL.method_9564();
            // Whatever stands at the spot is replaced; the lower block sits at the heightmap y
            // from surfaceAround, the upper one just above it.
            ow.method_8501(base, portal);
            ow.method_8501(base.method_10084(), portal);
            ZalvaTro.LOGGER.info("[ZalvaTro] Лесной портал появился в " + base.method_10263() + "," + base.method_10264() + ","
                    + base.method_10260());
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Спавнер лесных порталов активен.");
    }
}
