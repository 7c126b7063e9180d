/*
 * Every 120 server ticks, while the forgotten world has players, this first hands the world to
 * FirstStructureSpawner and then tries one park and one wood portal for each player in turn.
 * maybePlace gives up when a structure of the same kind is already recorded within maxDist of the
 * player. Otherwise it draws up to eight points on a ring between minDist and maxDist around the
 * player, and builds the template at the first point that keeps its separation from every recorded
 * structure. Each success adds the center to the saved set for that kind, which all later checks
 * read.
 */
package com.zalvatro;

import java.util.Optional;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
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
 * Спавнер структур в forgotten_world рядом с игроками.
 *
 * Каждые CHECK_INTERVAL тиков пробует разместить первую структуру,
 * затем парк и лесной портал на заданном расстоянии от каждого игрока.
 */
public class ForgottenStructures {

    /**
     * Placement settings for one structure kind. Every position placed so far is kept in the
     * world's save under the kind's name; that set only grows and is shared by all players.
     */
    private static class Kind {
        final class_2960 id;
        final int minDist, maxDist, separation;

        Kind(String name, int min, int max, int sep) {
            this.id = new class_2960("zalvatro", name);
            this.minDist = min;
            this.maxDist = max;
            this.separation = sep;
        }
    }

    private static final Kind PARK        = new Kind("park",        50,  100, 70);
    private static final Kind WOOD_PORTAL = new Kind("wood_portal", 100, 200, 120);

    private static final int CHECK_INTERVAL = 120;
    /**
     * Shared by the single tick handler; it counts up to CHECK_INTERVAL and then resets, so the
     * work runs on every 120th tick.
     */
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;
            if (tickCounter < CHECK_INTERVAL) return;
            tickCounter = 0;

            class_3218 forgotten = server.method_3847(ZalvaTro.FORGOTTEN_WORLD);
            if (forgotten == null) return;
            if (forgotten.method_18456().isEmpty()) return;

            // Первым делом — пробуем разместить первую структуру
            FirstStructureSpawner.tryPlaceFirst(forgotten);

            for (class_3222 player : forgotten.method_18456()) {
                maybePlace(forgotten, player, PARK);
                maybePlace(forgotten, player, WOOD_PORTAL);
            }
        });

        ZalvaTro.LOGGER.info("[ZalvaTro] Спавнер структур forgotten_world активен.");
    }

    private static void maybePlace(class_3218 world, class_3222 player, Kind kind) {
        class_2338 playerPos = player.method_24515();
        PlacedState placed = PlacedState.of(world, kind.id.method_12832());

        // Рядом с игроком уже есть структура этого вида
        for (long key : placed.keys) {
            class_2338 pos = class_2338.method_10092(key);
            // Squared distances avoid a square root: for the park, maxDist 100 gives 10000, so a
            // park recorded 90 blocks away (8100) stops any new park for this player.
            if (pos.method_10262(playerPos) <= (double) kind.maxDist * kind.maxDist) return;
        }

        Optional<class_3499> opt = world.method_14183().method_15094(kind.id);
        if (opt.isEmpty()) return;
        class_3499 template = opt.get();

        class_5819 rng = world.method_8409();

        for (int attempt = 0; attempt < 8; attempt++) {
            double angle = rng.method_43058() * Math.PI * 2;
            // The +1 makes maxDist reachable: for the park the bound is 51, giving distances of 50
            // to 100.
            int dist = kind.minDist + rng.method_43048(kind.maxDist - kind.minDist + 1);
            int x = playerPos.method_10263() + (int)(Math.cos(angle) * dist);
            int z = playerPos.method_10260() + (int)(Math.sin(angle) * dist);

            boolean tooClose = false;
            for (long key : placed.keys) {
                class_2338 pos = class_2338.method_10092(key);
                // The candidate takes the recorded position's own y, so only x and z count; the
                // park separation of 70 rejects any candidate closer than 4900 squared.
                if (pos.method_40081(x, pos.method_10264(), z) < (double) kind.separation * kind.separation) {
                    tooClose = true; break;
                }
            }
            if (tooClose) continue;

            world.method_22350(new class_2338(x, 64, z));
            int y = world.method_8624(class_2902.class_2903.field_13194, x, z);

            class_2382 size = template.method_15160();
            // Shifts the origin back by half the template's width and depth so the structure is
            // centered on (x, z); a template 15 wide starts 7 lower in x.
            class_2338 origin = new class_2338(x - size.method_10263() / 2, y, z - size.method_10260() / 2);

            class_3492 data = new class_3492();
            boolean ok = template.method_15172(world, origin, origin, data, rng, 2);
            if (ok) {
                // The center column at surface height is recorded, not the origin, so the distance
                // checks above measure from the structure's middle.
                placed.add(new class_2338(x, y, z).method_10063());
                ZalvaTro.LOGGER.info("[ZalvaTro] " + kind.id.method_12832() + " размещена в " + x + "," + y + "," + z);
            }
            // Returns after the first candidate that clears separation, whether or not building
            // succeeded; only rejected candidates use up further attempts.
            return;
        }
    }
}
