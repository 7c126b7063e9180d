/*
 * Runs in a fixed order. The first test switches the hEnny2001 building trigger off and then on,
 * and placing with it on starts a chase. The second lets that chase catch, burn and disconnect the
 * player, after which both placing and new chases are refused.
 */
package com.zalvatro;

import static com.zalvatro.Play.fromPlayer;
import static com.zalvatro.Play.line;
import static com.zalvatro.Play.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Job 5: the building switch; job 12: the hEnny2001 chase. They run in order: the chase burns the player. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HennyChaseTest {

    @Test
    @Order(1)
    void switchTurnsTheBuildingTriggerOffAndOn() {
        // With the trigger off, placing prints only the feedback and the plank.
        assertEquals("Эвент hEnny2001 при стройке: выключен\nblock minecraft:oak_planks 3 64 3\n",
                run("/zalvatro event hEnny2001 false", "place 3 64 3"));
        String built = run("/zalvatro event henny true", "place 5 64 5");
        // Switching on by the name henny works too. The next placement lights fire one block above
        // the plank, spawns Henny 8 to 22 blocks away and blinds the player for 240 ticks, and the
        // plank itself prints last.
        assertTrue(built.contains("block minecraft:fire 5 65 5\nspawn zalvatro:henny "), built);
        double away = fromPlayer(line(built, "spawn zalvatro:henny"));
        assertTrue(away >= 8 && away <= 22 && built.contains(" hEnny2001\nsound zalvatro:henny_spawn 2.00 1.00\neffect blindness 240\n"), built);
        assertTrue(built.endsWith("block minecraft:oak_planks 5 64 5\n"), built);
        assertEquals("error: Неизвестный эвент: nothing\n", run("/zalvatro event nothing true"));
    }

    @Test
    @Order(2)
    void chaseCatchesBurnsAndLocksOutTheBuilder() {
        // A second start during the chase brings no second Henny.
        assertEquals("Эвент запущен: hEnny2001\n", run("/zalvatro event hEnny2001"));
        String chase = run("tick 200");
        assertTrue(chase.contains("chat [yellow] YOU SHOULDN'T DO THIS\n"), chase);
        // Within 200 ticks the player is set on fire; then blindness, the error:burn disconnect
        // and Henny's removal print in that order.
        assertTrue(chase.contains("fire Player") && chase.contains("effect blindness 200\ndisconnect error:burn\ndiscard zalvatro:henny"), chase);

        // After rejoining, the burned player's placement is refused with the extinguish sound.
        assertTrue(run("join", "place 7 64 7").endsWith("sound minecraft:block.fire.extinguish 0.60 0.80\nplacement refused\n"));
        assertFalse(run("/zalvatro event hEnny2001").contains("spawn"), "a burned-out player starts no chase");
    }
}
