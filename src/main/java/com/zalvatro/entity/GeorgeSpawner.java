/*
 * Every 1200 counted ticks, goes through the overworld players and may spawn a George 20 to 40
 * blocks from each one, skipping those who already have a George within 64 blocks. The timer
 * pauses on an empty overworld or in the happy world.
 */
package com.zalvatro.entity;

import com.zalvatro.DetectiveEnding;
import com.zalvatro.ZalvaTro;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Каждые 1200 тиков у каждого игрока обычного мира без George в 64 блоках — шанс один из двух, что George появится в
 * 20–40 блоках.
 */
public class GeorgeSpawner {
    private static final int INTERVAL = 1200;
    private static int timer = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 ow = server.method_3847(class_1937.field_25179);
            if (ow == null || ow.method_18456().isEmpty()) return;
            if (DetectiveEnding.isHappyWorldActive()) return;
            if (++timer < INTERVAL) return;
            timer = 0;

            for (class_3222 player : ow.method_18456()) {
                if (!ow.method_8390(GeorgeEntity.class, player.method_5829().method_1014(64), e -> true).isEmpty()) continue;
                // nextInt(2) gives 0 or 1, and a 0 skips the player, so each player who qualifies
                // gets a George about half the time.
                if (ow.method_8409().method_43048(2) == 0) continue;
                ModEntities.spawnAround(ModEntities.GEORGE, ow, player, 20, 40);
            }
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Спавнер George активен.");
    }
}
