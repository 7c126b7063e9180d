package com.zalvatro.entity;

import com.zalvatro.DetectiveEnding;
import com.zalvatro.ModSounds;
import com.zalvatro.RandomStructures;
import com.zalvatro.ZalvaTro;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * Актёр: появляется за спиной игрока, лицом к нему, и уходит через ACTOR_LIFE тиков. Every 6000 to 9000 ticks a
 * random overworld player gets one; the timer pauses in the happy world.
 */
public class ActorEvent {
    private static final Random RNG = new Random();
    private static final int ACTOR_LIFE = 200;

    /**
     * Each actor on stage with the ticks it has stood there.
     */
    private static final Map<FakePlayerEntity, Integer> actors = new HashMap<>();

    private static int timer = 0;
    private static int next = 6000 + RNG.nextInt(3001);

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            actors.replaceAll((actor, age) -> age + 1);
            actors.entrySet().removeIf(entry -> {
                if (entry.getValue() < ACTOR_LIFE) return false;
                entry.getKey().method_31472();
                return true;
            });

            class_3218 ow = server.method_3847(class_1937.field_25179);
            if (ow == null || ow.method_18456().isEmpty()) return;
            if (DetectiveEnding.isHappyWorldActive()) return;
            if (++timer < next) return;
            timer = 0;
            next = 6000 + RNG.nextInt(3001);
            triggerFor(RandomStructures.randomPlayer(ow));
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Событие actor активно.");
    }

    public static void triggerFor(class_3222 player) {
        // Three blocks behind the player, turned toward the player's back.
        FakePlayerEntity actor = ModEntities.spawnFacing(ModEntities.ACTOR, player, player.method_36454() + 180.0f, 3);
        if (actor != null) actors.put(actor, 0);
        player.method_17356(ModSounds.ACTOR_EVENT, class_3419.field_15251, 1.0f, 1.0f);
    }
}
