/*
 * Checks the mod's timers by running ticks and searching the printed lines. Run first, 6020 ticks
 * from the start must bring the george_spawn sound, a torch, a watcher and a time packet. The
 * peeker test checks that the spawned watcher turns to the player and vanishes, with a sound, once
 * the player is turned to look at it. The last test checks that a phantom plank behind the player
 * is cleared within 100 ticks and that 6000 more ticks bring at least one random event.
 */
package com.zalvatro;

import static com.zalvatro.Play.line;
import static com.zalvatro.Play.run;
import static com.zalvatro.Play.xyz;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvatro.entity.WatcherEntity;
import host.Host;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Job 8: the overworld timers; job 9: the ambient timers. The first test needs no watcher left by another. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TimersTest {

    @Test
    @Order(1)
    void overworldTimersFireOnTheirOwn() {
        String out = run("tick 6020");
        for (String scare : new String[] {"sound zalvatro:george_spawn 1.00 1.00", "block minecraft:torch", "spawn zalvatro:watcher", "packet time"}) {
            // The assertion message is the missing text, so a failure names which scare did not
            // fire.
            assertTrue(out.contains(scare), scare);
        }
    }

    @Test
    void peekerTurnsToThePlayerAndVanishesWhenLookedAt() {
        // Looking straight up, the player cannot see the peeker wherever it appears.
        run("/zalvatro dimension overworld", "tp 0.5 64 0.5 0 -90");
        double[] at = xyz(line(run("/zalvatro event peek", "tick 1"), "spawn zalvatro:watcher"));
        WatcherEntity peeker = Host.player.method_51469().method_8390(WatcherEntity.class, Host.player.method_5829().method_1014(17), e -> true).get(0);
        // dx and dz point from the watcher to the player.
        double dx = Host.player.method_23317() - at[0], dz = Host.player.method_23321() - at[2];
        // The peeker must face the player with yaw atan2(-dx, dz). For example, a player due +z of
        // it (dx 0, dz > 0) gives yaw 0.
        assertEquals(Math.toDegrees(Math.atan2(-dx, dz)), peeker.method_36454(), 0.01);

        // The player's yaw toward the peeker is the reverse direction. For example, a peeker due
        // -z of the player (dx 0, dz > 0) gives atan2(0, -dz) = 180.
        double yaw = Math.toDegrees(Math.atan2(dx, -dz));
        // The pitch aims at a point 0.9 above the watcher's spawn height. It is the height drop
        // from the player's reference height to that point over the flat distance, and is positive
        // when the point lies below.
        double pitch = Math.toDegrees(Math.atan2(Host.player.method_23320() - at[1] - 0.9, Math.hypot(dx, dz)));
        // Six words are sent so that the host applies both the new yaw and the new pitch; x and z
        // are kept.
        String looked = run("tp " + Host.player.method_23317() + " 64 " + Host.player.method_23321() + " " + yaw + " " + pitch, "tick 1");
        // The teleport sound must be printed at volume 0.40 and pitch 0.70.
        assertTrue(looked.contains("discard zalvatro:watcher") && looked.contains("sound minecraft:entity.enderman.teleport 0.40 0.70"), looked);
    }

    @Test
    void phantomBlockIsClearedAndRandomEventsCome() {
        // Far from the torches the first test set, so the spot behind the player is free.
        run("/zalvatro dimension overworld", "tp 1000.5 64 0.5 0 0");
        // Facing yaw 0 points toward +z, so the plank at z -2 lies two blocks behind the player
        // standing at z 0.5.
        assertTrue(run("/zalvatro event phantom_block").startsWith("block minecraft:oak_planks 1000 64 -2\n"));
        run("tick 100");
        // After 100 ticks, the spot must hold class_2246.field_10124 instead of the plank.
        assertTrue(Host.player.method_37908().method_8320(new class_2338(1000, 64, -2)).method_27852(class_2246.field_10124));
        String out = run("tick 6000");
        // (?s) lets .* span newlines, so any one of the listed marks anywhere in the 6000 ticks'
        // output is enough.
        assertTrue(out.matches("(?s).*(block.wood.step|chat \\[dark_gray]|oak_planks|\nsign |zalvatro:reindeer|spawn zalvatro:watcher).*"), out);
    }
}
