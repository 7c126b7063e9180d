/*
 * Hooks a counter onto the end of each server tick. The counter advances only while the wooden
 * world is loaded; on its 600th step it resets and gives a wooden man to each player there who has
 * none nearby.
 */
package com.zalvatro.entity;

import com.zalvatro.ZalvaTro;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Деревянные люди wooden_world: каждые 600 тиков игрок без деревянного человека в 32 блоках получает его в 12–24
 * блоках.
 */
public class WoodenManSpawner {
    private static final int INTERVAL = 600;
    private static int timer = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 wooden = server.method_3847(ZalvaTro.WOODEN_WORLD);
            if (wooden == null) return;
            // Pre-increment: the step that takes timer from 599 to 600 is the one that runs the
            // check.
            if (++timer < INTERVAL) return;
            timer = 0;

            for (class_3222 player : wooden.method_18456()) {
                if (!wooden.method_8390(FakePlayerEntity.class, player.method_5829().method_1014(32),
                        e -> e.method_5864() == ModEntities.WOODEN_MAN).isEmpty()) continue;
                ModEntities.spawnAround(ModEntities.WOODEN_MAN, wooden, player, 12, 24);
            }
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Спавнер деревянных людей активен.");
    }
}
