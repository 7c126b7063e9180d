/*
 * Builds and populates a grid dimension of 9×9-block rooms and drives its scares.
 * ensureRoomsAround stamps a structure template into every not-yet-built tile of a 9×9-tile square
 * around a position, recording each tile key in per-world saved state. teleportInto calls it,
 * clears a 3×3 landing pad at the centre of the target tile and moves the player there. register
 * hooks the end of each server tick: every 20th tick it extends rooms around each player in the
 * party world, and every tick it advances that player's counter in scareTimers against a threshold
 * in scareNext, calling triggerScare when the threshold is reached.
 */
package com.zalvatro;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2770;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_5819;

public class PartySpawner {
    private static final class_2960 ROOM_ID = new class_2960("zalvatro", "toilet_party");
    private static final int ROOM = 9;
    private static final int RADIUS = 4;
    public static final int FLOOR_Y = 64;

    /**
     * Packs a tile pair into one long, with gx in the high 32 bits and gz, masked to unsigned, in
     * the low 32. The two halves never overlap, so the XOR acts as an OR and distinct pairs never
     * collide; for example (1, -1) gives 0x00000001FFFFFFFF.
     */
    private static long tileKey(int gx, int gz) {
        return (((long) gx) << 32) ^ (gz & 0xffffffffL);
    }

    public static void ensureRoomsAround(class_3218 world, double px, double pz) {
        Optional<class_3499> opt = world.method_14183().method_15094(ROOM_ID);
        if (opt.isEmpty()) {
            ZalvaTro.LOGGER.warn("[ZalvaTro] Шаблон toilet_party не найден.");
            return;
        }
        var template = opt.get();

        // floorDiv rounds toward negative infinity, so negative coordinates land in the correct
        // tile: px = -0.5 floors to -1 and gives tile -1 (blocks -9..-1), where plain division
        // would give tile 0.
        int baseTileX = Math.floorDiv((int) Math.floor(px), ROOM);
        int baseTileZ = Math.floorDiv((int) Math.floor(pz), ROOM);

        // Seeded from the world's seed, so every call replays the same random sequence for
        // template placement.
        class_5819 rng = class_5819.method_43049(world.method_8412());
        class_3492 data = new class_3492();
        // Keys of tiles already built, kept in this world's save, so a tile is built at most once.
        PlacedState placedTiles = PlacedState.of(world, "party_rooms");

        // RADIUS 4 covers tiles -4..4 on both axes, which is 81 tiles or an 81×81-block square.
        // Tiles already in placedTiles are skipped, so as the player moves only the new edge gets
        // built.
        for (int gx = -RADIUS; gx <= RADIUS; gx++) {
            for (int gz = -RADIUS; gz <= RADIUS; gz++) {
                int tileX = baseTileX + gx;
                int tileZ = baseTileZ + gz;
                long key = tileKey(tileX, tileZ);
                if (placedTiles.keys.contains(key)) continue;

                int ox = tileX * ROOM;
                int oz = tileZ * ROOM;
                class_2338 origin = new class_2338(ox, FLOOR_Y, oz);
                world.method_22350(origin);

                template.method_15172(world, origin, origin, data, rng, 2);
                openBehindDoor(world, ox, oz);
                // The key is recorded only after the template and the doorway cut are placed, so a
                // tile whose placement throws is not marked as built.
                placedTiles.add(key);
            }
        }
    }

    private static void openBehindDoor(class_3218 world, int ox, int oz) {
        class_2680 air = class_2246.field_10124.method_9564();
        // Clears a two-block-high gap at local x offset 6 on the tile's low-z edge (z = oz),
        // covering the two heights directly above floor level.
        int doorX = ox + 6;
        for (int y = FLOOR_Y + 1; y <= FLOOR_Y + 2; y++) {
            world.method_8501(new class_2338(doorX, y, oz), air);
        }
    }

    public static void teleportInto(class_3222 player, class_3218 party, double x, double z) {
        ensureRoomsAround(party, x, z);

        // Adding 4 to the tile origin picks the middle of the 9-wide tile (offsets 0..8). For
        // example, x = 20 gives tile 2, origin 18 and baseX 22.
        int baseX = Math.floorDiv((int) Math.floor(x), ROOM) * ROOM + 4;
        int baseZ = Math.floorDiv((int) Math.floor(z), ROOM) * ROOM + 4;

        party.method_22350(new class_2338(baseX, FLOOR_Y, baseZ));

        class_2680 floorBlock = class_2246.field_10115.method_9564();
        class_2680 air = class_2246.field_10124.method_9564();
        // Lays a 3×3 pad of one block type at floor level and clears the two blocks above each
        // cell, so the arrival spot has a floor and headroom whatever the template left there.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 floor = new class_2338(baseX + dx, FLOOR_Y, baseZ + dz);
                party.method_8501(floor, floorBlock);
                party.method_8501(floor.method_10084(), air);
                party.method_8501(floor.method_10086(2), air);
            }
        }

        // The +0.5 centres the player on the block, and the feet go one block above the floor. Yaw
        // and pitch are kept, and then fall distance and velocity are zeroed so nothing carried
        // over from before the teleport applies on arrival.
        player.method_14251(party, baseX + 0.5, FLOOR_Y + 1, baseZ + 0.5, player.method_36454(), player.method_36455());
        player.field_6017 = 0.0F;
        player.method_18800(0, 0, 0);
        // Adds a status effect for 120 ticks (6 seconds) at amplifier 0, with its three display
        // flags off.
        player.method_6092(new class_1293(class_1294.field_5906, 120, 0, false, false, false));
    }

    private static int tickCounter = 0;
    private static final Map<UUID, Integer> scareTimers = new HashMap<>();

    private static class_3414 caveSound() {
        return class_3417.field_14564.comp_349();
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 party = server.method_3847(ZalvaTro.PARTY);
            if (party == null) return;

            // tickCounter is shared by all players, so room generation runs once every 20 server
            // ticks for every player at once, not on a separate schedule per player.
            boolean doRooms = (++tickCounter >= 20);
            if (doRooms) tickCounter = 0;

            Random rng = new Random();
            for (class_3222 p : party.method_18456()) {
                if (doRooms) ensureRoomsAround(party, p.method_23317(), p.method_23321());

                // Случайный джампскейр раз в 25–60 сек
                int t = scareTimers.merge(p.method_5667(), 1, Integer::sum);
                // merge counts the ticks each player UUID has spent in the party world. scareNext
                // lazily gets a threshold of 20 × (25 + 0..35) ticks, which is 500 to 1200 ticks,
                // and both values are reset after each scare.
                Integer next = scareNext.get(p.method_5667());
                if (next == null) {
                    next = 20 * (25 + rng.nextInt(36));
                    scareNext.put(p.method_5667(), next);
                }
                if (t >= next) {
                    triggerScare(p, rng);
                    scareTimers.put(p.method_5667(), 0);
                    scareNext.put(p.method_5667(), 20 * (25 + rng.nextInt(36)));
                }
            }
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Генератор измерения 'party' активен.");
    }

    /**
     * Although it is declared after register, this map is initialised when the class loads, before
     * any tick callback can read it.
     */
    private static final Map<UUID, Integer> scareNext = new HashMap<>();

    private static void triggerScare(class_3222 p, Random rng) {
        // Sends the player a packet that carries the party music id and a sound category, and then
        // plays the cave sound to that player.
        p.field_13987.method_14364(new class_2770(
                ModSounds.PARTY_MUSIC_ID, class_3419.field_15250));
        // The pitch is drawn uniformly from 0.8 up to, but not including, 1.2.
        p.method_17356(caveSound(), class_3419.field_15250,
                1.0f, 0.8f + rng.nextFloat() * 0.4f);
    }
}
