/*
 * On each server tick, counts ticks while the overworld has players and the happy world is off.
 * When the count reaches a random target, sends one random line, signed hEnny2001, to a random
 * overworld player.
 */
package com.zalvatro;

import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * Раз в 3–6 минут случайный игрок обычного мира получает строчку в чат от hEnny2001.
 */
public class MysteryChat {
    private static final Random RNG = new Random();
    private static final String[] LINES = {
            "hello?", "i can see your house", "stop building", "you were not supposed to find me", "turn around"
    };

    private static int timer = 0;
    /**
     * Inclusive range in ticks: 3600..7200 is 3 to 6 minutes.
     */
    private static int next = 3600 + RNG.nextInt(3601);

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 ow = server.method_3847(class_1937.field_25179);
            // With no one in the overworld the timer holds still instead of running on.
            if (ow == null || ow.method_18456().isEmpty()) return;
            if (DetectiveEnding.isHappyWorldActive()) return;
            if (++timer < next) return;
            timer = 0;
            // Each message draws a fresh delay: if nextInt gives 1200, the next line comes after
            // 4800 ticks.
            next = 3600 + RNG.nextInt(3601);

            String line = LINES[RNG.nextInt(LINES.length)];
            RandomStructures.randomPlayer(ow).method_7353(class_2561.method_43470("<hEnny2001> " + line), false);
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Загадочный чат активен.");
    }
}
