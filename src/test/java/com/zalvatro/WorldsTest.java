/*
 * Drives the mod's dimensions through console lines and checks the printed teleports, blocks and
 * structures. Sleeping in the overworld leads to the forgotten world, whose structures include a
 * wooden portal onward and a way home at the origin. An overworld wooden portal leads to the
 * wooden world, where wooden men appear. A cobble floor is laid ahead of the player, and the party
 * world builds rooms and stops its music for a scare. Two tests put a fresh class_3218 under an
 * existing key to show that what a world has placed is kept with that world, and that a new one
 * starts over.
 */
package com.zalvatro;

import static com.zalvatro.Play.fromPlayer;
import static com.zalvatro.Play.line;
import static com.zalvatro.Play.run;
import static com.zalvatro.Play.tickUntil;
import static com.zalvatro.Play.xyz;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

/** Jobs 10, 11, 15, 16, 17 and 18: the mod's worlds and the ways into them. */
class WorldsTest {

    @Test
    void sleepLeadsToTheForgottenWorldWhosePortalsLeadOnAndHome() {
        // The teleport keeps the player's x and z of 5.5 and sets y to 64.0.
        assertTrue(run("tp 5.5 64 5.5", "sleep").contains("teleport zalvatro:forgotten_world 5.5 64.0 5.5\n"));
        // This second sleep happens inside the forgotten world, where it must not teleport.
        assertFalse(run("sleep").contains("teleport"), "sleeping outside the overworld leads nowhere");

        String placed = run("tick 240");
        assertTrue(placed.contains("structure zalvatro:first_structure -2 64 -2\n"), placed);
        String park = line(placed, "structure zalvatro:park");
        // The park must be placed within 104 blocks of the player.
        assertTrue(fromPlayer(park) <= 104, placed);
        // What stands is kept with its world: standing at the park, none is placed again, but another world gets its own.
        String atPark = "tp " + xyz(park)[0] + " 65 " + xyz(park)[2];
        // 120 ticks spent standing at the park must not print a second park.
        assertFalse(run(atPark, "tick 120").contains("structure zalvatro:park"));
        double[] woodPortal = xyz(line(placed, "structure zalvatro:wood_portal"));
        // The template's frame is one block thick; the portal blocks stand inside it.
        assertTrue(run("tp " + (woodPortal[0] + 1.5) + " 65 " + (woodPortal[2] + 0.5), "tick 1")
                .contains("teleport zalvatro:wooden_world 0.5 64.0 0.5\n"));
        // Standing at x 0.5, z 0.5 in the forgotten world must lead back to the overworld at the
        // same x and z.
        assertTrue(run("/zalvatro dimension forgotten_world", "tp 0.5 65 0.5", "tick 1")
                .contains("teleport minecraft:overworld 0.5 64.0 0.5\n"));
        // A new world object under the same key has none of the old world's placed structures.
        Host.server.worlds.put(ZalvaTro.FORGOTTEN_WORLD, new class_3218(Host.server, ZalvaTro.FORGOTTEN_WORLD));
        // In the fresh world, standing at the same park spot places a park again.
        assertTrue(run("/zalvatro dimension forgotten_world", atPark, "tick 120").contains("structure zalvatro:park"));
    }

    @Test
    void woodenPortalsInTheOverworldLeadToTheWoodenWorldWithItsWoodenMen() {
        run("/zalvatro dimension overworld");
        // The position of the first wooden portal block printed while ticking in the overworld.
        double[] portal = xyz(line(tickUntil("block zalvatro:wooden_portal", 500, 6000), "block zalvatro:wooden_portal"));
        // The player is moved to the middle of that block, at its own height.
        assertTrue(run("tp " + (portal[0] + 0.5) + " " + portal[1] + " " + (portal[2] + 0.5), "tick 1")
                .contains("teleport zalvatro:wooden_world 0.5 64.0 0.5\n"));
        double away = fromPlayer(line(tickUntil("spawn zalvatro:wooden_man", 100, 600), "spawn zalvatro:wooden_man"));
        // Unlike the structure checks, this range has no widening: 11 to 25 blocks exactly.
        assertTrue(away >= 11 && away <= 25, "wooden man " + away);
    }

    @Test
    void cobbleFloorFollowsThePlayer() {
        run("/zalvatro dimension the_cobble");
        String moved = run("tp 20.5 65 0.5", "tick 20");
        // From x 20.5 the floor must reach x 28, which is 7.5 blocks ahead, and stop before x 29.
        assertTrue(moved.contains("block zalvatro:forgotten_cobblestone 28 64 0\n"), moved);
        assertFalse(moved.contains("forgotten_cobblestone 29 64 0"), moved);
    }

    @Test
    void partyBuildsRoomsAroundAMovingPlayerAndScaresIt() {
        run("/zalvatro dimension party");
        // Moving to 60 65 4 must build the toilet party room at 90 64 -36 within 20 ticks.
        assertTrue(run("tp 60 65 4", "tick 20").contains("structure zalvatro:toilet_party 90 64 -36\n"));
        String scare = tickUntil("packet stop_sound zalvatro:party_music", 100, 1200);
        // The cave ambient sound at volume 1.00 must follow the stop of the party music directly.
        assertTrue(scare.contains("packet stop_sound zalvatro:party_music\nsound minecraft:ambient.cave 1.00 "), scare);
        // Built rooms are kept with their world: another party world builds its own.
        Host.server.worlds.put(ZalvaTro.PARTY, new class_3218(Host.server, ZalvaTro.PARTY));
        // Entering the fresh party world prints the same room at the same spot again.
        assertTrue(run("/zalvatro dimension party").contains("structure zalvatro:toilet_party 90 64 -36\n"));
    }
}
