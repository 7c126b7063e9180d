/*
 * Checks the mod's timed spawns by running console lines in the game and reading what they print.
 * The first test expects the pyramid on the first tick. It then puts the player in a boat and
 * expects a watcher, which must be discarded once approached. The second expects George to appear,
 * face the player and leave with a sound, lightning and a sign. The third expects a structure, a
 * chat line and the actor within 9000 ticks. @Order fixes the sequence because the tests act on
 * one game in turn.
 */
package com.zalvatro;

import static com.zalvatro.Play.fromPlayer;
import static com.zalvatro.Play.line;
import static com.zalvatro.Play.run;
import static com.zalvatro.Play.tickUntil;
import static com.zalvatro.Play.xyz;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvatro.entity.GeorgeEntity;
import host.Host;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Job 13: George; job 19: the pyramid, random structures, mystery chat, the boat watcher and the actor timer. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SpawnersTest {

    // A structure line gives the template's corner, up to 3 blocks from the spot it was centred on.
    static void within(String line, double min, double max) {
        // Distance from the player to the position on the line, as the helper reports it.
        double away = fromPlayer(line);
        // The range is widened by 3 on both sides. For example, min 25 and max 40 accept any
        // distance from 22 to 43.
        assertTrue(away >= min - 3 && away <= max + 3, line + " is " + away + " away");
    }

    @Test
    @Order(1)
    void pyramidOnceAndABoatWatcherThatVanishesWithin16() {
        // The pyramid is placed by the very first tick and must lie 150 to 250 blocks away, so 147
        // to 253 after the widening.
        within(line(run("tick 1"), "structure zalvatro:pyramid"), 150, 250);
        // The "boat" line spawns a boat at the player and mounts the player in it. The next 199
        // ticks must then print a watcher spawn.
        String watcher = line(run("boat", "tick 199"), "spawn zalvatro:watcher");
        within(watcher, 25, 40);
        // Moving within 15 blocks of the watcher, using the line approach builds from its spawn
        // line, must discard it within one tick.
        assertTrue(run(EventCommandTest.approach(watcher, 15), "tick 1").contains("discard zalvatro:watcher"));
    }

    @Test
    @Order(2)
    void georgeWatchesAndVanishesWithLightningAndASign() {
        // The facing check below assumes the player stands at x 0.5, z 0.5, so the player is moved
        // there first.
        run("tp 0.5 64 0.5");
        String george = line(tickUntil("spawn zalvatro:george", 1200, 48000), "spawn zalvatro:george");
        within(george, 20, 40);
        run("tick 1");
        // Takes the first GeorgeEntity this lookup returns around the player, so only one George
        // is expected nearby.
        GeorgeEntity entity = Host.player.method_51469().method_8390(GeorgeEntity.class, Host.player.method_5829().method_1014(41), e -> true).get(0);
        double[] at = xyz(george);
        // atan2(at[0] - 0.5, 0.5 - at[2]) is the yaw from George toward the player in the
        // convention used here, where the facing direction is x = -sin(yaw), z = cos(yaw).
        // Subtracting George's yaw gives how far off it looks.
        double facing = Math.toDegrees(Math.atan2(at[0] - 0.5, 0.5 - at[2])) - entity.method_36454();
        // Comparing the cosine with 1 ignores whole turns. For example, a yaw of 190 against a
        // needed -170 gives cos(360) = 1 and passes.
        assertEquals(1, Math.cos(Math.toRadians(facing)), 1e-6);
        String gone = run(EventCommandTest.approach(george, 9), "tick 1");
        // The sound is printed with its volume first, so 1.50 is the volume. The line ending "
        // |leave||" must come directly before George's discard line.
        assertTrue(gone.contains("sound zalvatro:george_spawn 1.50 ") && gone.contains("spawn minecraft:lightning_bolt")
                && gone.contains(" |leave||\ndiscard zalvatro:george"), gone);
    }

    @Test
    @Order(3)
    void structuresChatAndActorComeOnTheirTimers() {
        // 9000 ticks spent standing at x 0.5, z 0.5 must bring all three timed results.
        String out = run("tp 0.5 64 0.5", "tick 9000");
        within(line(out, "structure zalvatro:"), 60, 120);
        // The prefix "chat <hEnny2001> " is 17 characters long, so the length check requires
        // message text after it.
        assertTrue(line(out, "chat <hEnny2001> ").length() > 18);
        // With the widening, the actor may appear anywhere from 0 to 6 blocks from the player.
        within(line(out, "spawn zalvatro:actor"), 3, 3);
    }
}
