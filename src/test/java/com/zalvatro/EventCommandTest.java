/*
 * Runs each /zalvatro event in the overworld or the end and checks the printed lines. Spawn
 * distances are measured with Play.fromPlayer against ranges, count tallies output lines, and
 * approach walks the player toward a spawned entity. The vanish test depends on approach leaving
 * the player a set distance short and one tick letting the entity check that distance. The last
 * test shows that phantom blocks and peekers are cleared in the world they appeared in.
 */
package com.zalvatro;

import static com.zalvatro.Play.fromPlayer;
import static com.zalvatro.Play.line;
import static com.zalvatro.Play.run;
import static com.zalvatro.Play.xyz;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

/** Job 4: /zalvatro event with each name but hEnny2001 (see HennyChaseTest); job 14: vanish distances. */
class EventCommandTest {
    // Spots are whole blocks, truncated toward zero and then centred: distances may come out up to 2 blocks off.

    static double count(String output, String prefix) {
        // The long count is widened to double, so assertEquals(7, ...) compares as doubles.
        return output.lines().filter(l -> l.startsWith(prefix)).count();
    }

    @Test
    void eachEventAnswersAndHappens() {
        run("/zalvatro dimension overworld");
        assertTrue(run("/zalvatro event sound").startsWith("sound zalvatro:george_spawn 1.00 1.00\nПещерный звук воспроизведён\n"));
        double watcher = fromPlayer(line(run("/zalvatro event watcher"), "spawn zalvatro:watcher"));
        // The range 68 to 102 is a 70 to 100 span widened by the 2 blocks of slack noted above;
        // peek 6 to 18 and reindeer 18 to 37 are widened the same way.
        assertTrue(watcher >= 68 && watcher <= 102, "watcher " + watcher);
        // Seven time packets in total, across the event and the 20 ticks after it.
        assertEquals(7, count(run("/zalvatro event flicker", "tick 20"), "packet time "));
        double torches = count(run("/zalvatro event torches"), "block minecraft:torch");
        assertTrue(torches >= 3 && torches <= 6, torches + " torches");
        // The player stands at 0.5 64 0.5 facing +z (yaw 0): behind it is -z.
        String actor = run("/zalvatro event actor");
        // The position matches ModEntities.spawnFacing with yaw 180 and distance 3: x stays 0.5
        // and z = 0.5 + cos(180°)·3 = -2.5.
        assertTrue(actor.startsWith("spawn zalvatro:actor 0.5 64.0 -2.5\nsound zalvatro:actor_event 1.00 1.00\n"), actor);
        // The actor is discarded within 200 ticks, at the same spot where it appeared.
        assertTrue(run("tick 200").contains("discard zalvatro:actor 0.5 64.0 -2.5"));
        double peek = fromPlayer(line(run("/zalvatro event peek"), "spawn zalvatro:watcher"));
        assertTrue(peek >= 6 && peek <= 18, "peeker " + peek);
        // The three wood steps are printed by the event itself, with no ticks run.
        assertEquals(3, count(run("/zalvatro event footsteps"), "sound minecraft:block.wood.step"));
        assertTrue(run("/zalvatro event glitch").startsWith("chat [dark_gray] "));
        assertTrue(run("/zalvatro event phantom_block").startsWith("block minecraft:oak_planks 0 64 -2\n"));
        // The sign's four lines are printed joined by |, with the last two empty.
        assertTrue(run("/zalvatro event lore_sign").contains(" Henny|was here||\nЛор-табличка появилась рядом\n"));
        double reindeer = fromPlayer(line(run("/zalvatro event reindeer"), "spawn zalvatro:reindeer"));
        assertTrue(reindeer >= 18 && reindeer <= 37, "reindeer " + reindeer);
    }

    @Test
    void unknownEventsAndRunsWithoutPlayerAreRefused() {
        assertEquals("error: Неизвестный эвент: nothing\n", run("/zalvatro event nothing"));
        assertEquals("error: Эту команду может выполнить только игрок.\n", run("console /zalvatro event sound"));
    }

    @Test
    void watchersAndReindeerVanishOnlyWithinTheirDistance() {
        run("/zalvatro dimension the_end");
        String reindeer = line(run("/zalvatro event reindeer"), "spawn zalvatro:reindeer");
        assertFalse(run(approach(reindeer, 15), "tick 1").contains("discard"));
        // The reindeer's vanish distance therefore lies between 13 and 15: at 15 blocks it stays,
        // and at 13 it is discarded on the next tick.
        assertTrue(run(approach(reindeer, 13), "tick 1").contains("discard zalvatro:reindeer"));
        // The watcher event's watcher vanishes within 30 to 40 blocks; the peeker's 0 never does.
        String watcher = line(run("/zalvatro event watcher"), "spawn zalvatro:watcher");
        assertFalse(run(approach(watcher, 41), "tick 1").contains("discard"));
        // 41 and 29 sit just outside each end of the 30 to 40 range.
        assertTrue(run(approach(watcher, 29), "tick 1").contains("discard zalvatro:watcher"));
        String peeker = line(run("/zalvatro event peek"), "spawn zalvatro:watcher");
        // The peeker stays even one block away, because with a vanish distance of 0
        // vanishNearPlayer returns before looking for players.
        assertFalse(run(approach(peeker, 1), "tick 1").contains("discard"));
    }

    @Test
    void phantomBlocksAndPeekersAreClearedInTheWorldTheyCameIn() {
        // Yaw and pitch 0 face +z, so from 10.5, 10.5 the phantom plank lands behind the player at
        // 10 64 7 both times.
        String atSpot = "tp 10.5 64 10.5 0 0";
        run("/zalvatro event hEnny2001 false", "/zalvatro dimension the_end", atSpot, "/zalvatro event phantom_block");
        String peeker = line(run("/zalvatro event peek"), "spawn zalvatro:watcher");
        // Their lives run while someone is in the overworld; planks are put there where the phantom stood in the end.
        String back = run("/zalvatro dimension overworld", "place 10 64 7", "tick 240");
        // The discard line must repeat the spawn line's type and position, so the peeker left in
        // the end is removed while the player is in the overworld.
        assertTrue(back.contains(peeker.replace("spawn", "discard")), back);
        // The overworld plank at the phantom's coordinates survives, so clearing the end's phantom
        // block did not touch it.
        assertTrue(Host.player.method_37908().method_8320(new class_2338(10, 64, 7)).method_27852(class_2246.field_10161));
        String again = run("/zalvatro dimension the_end", atSpot, "/zalvatro event phantom_block", "/zalvatro event hEnny2001 true");
        // A new phantom plank at 10 64 7 in the end shows the earlier one was cleared there.
        assertTrue(again.contains("block minecraft:oak_planks 10 64 7\n"), again);
    }

    /** A tp that puts the player `distance` blocks short of the printed position, on the line toward it. */
    static String approach(String spawned, double distance) {
        double[] to = xyz(spawned);
        double[] from = {host.Host.player.method_23317(), 0, host.Host.player.method_23321()};
        // f is the share of the way to walk. With the entity 20 blocks off and distance 13, f = 1
        // - 13/20 = 0.35, which leaves exactly 13 blocks on x and z. If distance is larger than
        // the current gap, f is negative and the player moves away along the same line. y is taken
        // from the spawn line.
        double f = 1 - distance / fromPlayer(spawned);
        return "tp " + (from[0] + (to[0] - from[0]) * f) + " " + to[1] + " " + (from[2] + (to[2] - from[2]) * f);
    }
}
