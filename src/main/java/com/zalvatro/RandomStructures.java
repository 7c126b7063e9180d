package com.zalvatro;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_5819;

/**
 * Каждые 6000 тиков одна из структур мода появляется в 60–120 блоках от случайного игрока обычного мира.
 *
 * Also holds what every structure and surface spawn of the mod shares: a random surface spot around a player, a
 * random player, and placing a template centred on a spot.
 */
public class RandomStructures {
    private static final class_2960[] TEMPLATES = {
            new class_2960("zalvatro", "park"), new class_2960("zalvatro", "pyramid")
    };
    private static final int INTERVAL = 6000;
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 ow = server.method_3847(class_1937.field_25179);
            if (ow == null || ow.method_18456().isEmpty()) return;
            if (++tickCounter < INTERVAL) return;
            tickCounter = 0;

            class_2960 id = TEMPLATES[ow.method_8409().method_43048(TEMPLATES.length)];
            placeCentered(ow, id, surfaceAround(ow, randomPlayer(ow), 60, 120));
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Случайные структуры активны.");
    }

    /**
     * One of the world's players, picked at random. The caller makes sure there is one.
     */
    public static class_3222 randomPlayer(class_3218 world) {
        List<class_3222> players = world.method_18456();
        return players.get(world.method_8409().method_43048(players.size()));
    }

    /**
     * A random spot on the surface, min to max blocks (both inclusive) from the player in any direction.
     */
    public static class_2338 surfaceAround(class_3218 world, class_3222 player, int min, int max) {
        class_5819 rng = world.method_8409();
        double angle = rng.method_43058() * Math.PI * 2;
        int dist = min + rng.method_43048(max - min + 1);
        int x = (int) Math.floor(player.method_23317() + Math.cos(angle) * dist);
        int z = (int) Math.floor(player.method_23321() + Math.sin(angle) * dist);
        world.method_22350(new class_2338(x, 64, z));
        return new class_2338(x, world.method_8624(class_2902.class_2903.field_13202, x, z), z);
    }

    /**
     * Places the template centred on pos's x and z, its base at pos's y. False when the template is missing or does
     * not place.
     */
    public static boolean placeCentered(class_3218 world, class_2960 id, class_2338 pos) {
        Optional<class_3499> opt = world.method_14183().method_15094(id);
        if (opt.isEmpty()) return false;

        class_2382 size = opt.get().method_15160();
        class_2338 origin = new class_2338(pos.method_10263() - size.method_10263() / 2, pos.method_10264(),
                pos.method_10260() - size.method_10260() / 2);
        boolean ok = opt.get().method_15172(world, origin, origin, new class_3492(), world.method_8409(), 2);
        if (ok) ZalvaTro.LOGGER.info("[ZalvaTro] " + id.method_12832() + " размещена в " + pos.method_10263() + ","
                + pos.method_10264() + "," + pos.method_10260());
        return ok;
    }
}
