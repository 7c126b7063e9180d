/*
 * Every 200 counted ticks, gives each overworld player riding a class_1690 a WatcherEntity 25 to
 * 40 blocks away, unless one is already near. The timer pauses while the overworld is empty or the
 * happy world is on.
 */
package com.zalvatro.entity;

import com.zalvatro.DetectiveEnding;
import com.zalvatro.ZalvaTro;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Наблюдатель на берегу: каждые 200 тиков игрок в лодке без наблюдателя в 64 блоках получает его в 25–40 блоках.
 */
public class BoatWatcher {
    private static final int INTERVAL = 200;
    private static int timer = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 ow = server.method_3847(class_1937.field_25179);
            if (ow == null || ow.method_18456().isEmpty()) return;
            if (DetectiveEnding.isHappyWorldActive()) return;
            if (++timer < INTERVAL) return;
            timer = 0;

            for (class_3222 player : ow.method_18456()) {
                if (!(player.method_5854() instanceof class_1690)) continue;
                // The player's box grown by 64 in each direction is searched; any watcher inside
                // it means this player is skipped.
                if (!ow.method_8390(WatcherEntity.class, player.method_5829().method_1014(64), e -> true).isEmpty()) continue;

                WatcherEntity w = ModEntities.spawnAround(ModEntities.WATCHER, ow, player, 25, 40);
                // A failed spawn returns null and is skipped.
                if (w != null) w.setVanishDistance(16);
            }
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Наблюдатель для лодок активен.");
    }
}
