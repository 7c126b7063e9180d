/*
 * Runs /zalvatro end in a fixed order because later tests rely on state left by earlier ones. The
 * first turns the hEnny2001 building event on. The third burns the player, reaches ending 2 and
 * quiets the overworld, and the fourth lifts the building rule. Output is compared line by line,
 * so the order of teleport, sound, spawn and chat lines is checked too.
 */
package com.zalvatro;

import static com.zalvatro.Play.run;
import static com.zalvatro.Play.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Job 6: /zalvatro end; job 20: the five endings. In order: the happy world and no_rule change later ones. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EndingsTest {

    @Test
    @Order(1)
    void everyNameStartsItsEnding() {
        // Several names reach the same scene: the_end_4 and among_them both go to the among_void
        // ending, the_end_6 and monster to ending 6, and no_rule and the_end_5 to ending 5. Each
        // entry maps a name to the last feedback line it prints.
        Map<String, String> feedback = Map.of("bad_ending_1", "Запущена плохая концовка",
                "the_end_2", "Запущена детективная сцена (концовки 2/3)", "among_them", "Запущена концовка 4: Among Them",
                "the_end_5", "Запущена секретная концовка 5: No Rule", "monster", "Запущена концовка 6: They don't know");
        feedback.forEach((name, text) -> assertTrue(run("/zalvatro end " + name).endsWith(text + "\n"), name));
        assertEquals("error: Неизвестная концовка: nothing\n", run("/zalvatro end nothing"));
        assertEquals("error: Эту команду может выполнить только игрок.\n", run("console /zalvatro end monster"));
        // Advances 600 ticks and switches the hEnny2001 building event on, leaving that state for
        // the tests after this one.
        run("tick 600", "/zalvatro event hEnny2001 true");
    }

    @Test
    @Order(2)
    void badEndingAmongThemAndMonster() {
        // The feedback line is removed so the rest can be compared exactly: the teleport, 200
        // ticks of blindness, then the red chat line.
        assertEquals("teleport zalvatro:the_house_bad 0.5 64.0 0.5\neffect blindness 200\nchat [red] BAD ENDING 1\n",
                run("/zalvatro end bad_ending_1").replace("Запущена плохая концовка\n", ""));
        String among = run("/zalvatro end the_end_4");
        assertTrue(among.startsWith("teleport zalvatro:among_void 0.5 64.0 0.5\nsound zalvatro:among_them_music 1.00 1.00\n"
                + "spawn zalvatro:fake_player 0.5 64.0 4.5\n"), among);
        // Six fake players spawn; the first is 4 blocks along +z from the 0.5 64.0 0.5 landing.
        assertEquals(6, among.lines().filter(l -> l.startsWith("spawn zalvatro:fake_player")).count());
        String gone = run("tick 400");
        // All six are discarded within 400 ticks and before the ending's chat line, which must be
        // the last line printed.
        assertEquals(6, gone.lines().filter(l -> l.startsWith("discard zalvatro:fake_player")).count());
        assertTrue(gone.endsWith("chat [red] ENDING 4: AMONG THEM\n"), gone);

        assertTrue(run("/zalvatro end the_end_6").startsWith("teleport zalvatro:the_cemetery 0.5 64.0 0.5\n"
                + "spawn zalvatro:henny 0.5 64.0 15.5\nsound zalvatro:henny_monster_ambient 1.00 1.00\n"));
        // Henny spawns 15 blocks along +z. tickUntil advances in 10-tick steps for up to 100
        // ticks, and the step that prints the ending must also hold the kill sound and Henny's
        // removal, in that order.
        assertTrue(tickUntil("chat [red] ENDING 6", 10, 100).contains("sound zalvatro:henny_monster_kill 1.00 1.00\n"
                + "chat [red] ENDING 6: THEY DON'T KNOW\ndiscard zalvatro:henny"));
    }

    @Test
    @Order(3)
    void detectiveEndingsAndTheHappyWorld() {
        run("/zalvatro dimension overworld", "/zalvatro end detective", "tp 20 64 0");
        // After tp 20 64 0 the player stands about 20 blocks from the officer at 0.5 64.0 3.5.
        // Staying that far away for 600 ticks gives ending 3 and removes the officer.
        assertTrue(run("tick 600").contains("chat [red] ENDING 3\ndiscard zalvatro:officer 0.5 64.0 3.5\n"));

        // A burned player who stays by the officer gets ending 2: the burn is lifted and the overworld goes quiet.
        run("/zalvatro event hEnny2001", "tick 200", "join", "tp 0.5 64 0.5");
        assertTrue(run("/zalvatro end the_end_2", "tick 600").contains("chat [red] ENDING 2\n"));
        // After ending 2 a plank is accepted, while HennyChaseTest shows a burned player's
        // placement refused.
        assertEquals("block minecraft:oak_planks 3 64 3\n", run("place 3 64 3"));
        String quiet = run("tick 7000");
        // The checks use contains, so any line that mentions one of the five scare words anywhere
        // fails, not only lines that start with it.
        for (String scare : new String[] {"sound", "spawn", "chat", "packet", "torch"}) assertFalse(quiet.contains(scare), quiet);
        // After ending 2, starting hEnny2001 and rejoining prints only the happy-world message.
        assertTrue(run("/zalvatro event hEnny2001", "tick 200", "join").endsWith("chat Мир стал счастливым: hEnny2001 больше не придёт.\n"));
    }

    @Test
    @Order(4)
    void noRuleLiftsTheBuildingRule() {
        assertTrue(run("/zalvatro end no_rule").startsWith("chat [red] ENDING 5: NO RULE\n"));
        // After no_rule, a placement at 6 64 6 is accepted.
        assertEquals("block minecraft:oak_planks 6 64 6\n", run("place 6 64 6"));
    }
}
