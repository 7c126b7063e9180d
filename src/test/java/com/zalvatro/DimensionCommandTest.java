/*
 * Drives /zalvatro dimension through console lines and compares the printed teleport, block and
 * structure lines. Plain worlds land at a fixed spot, while the forgotten world keeps x and z. The
 * cobble and party worlds build a landing first. Unknown names, console runs and non-operators are
 * refused, and tab completion is checked for three name arguments.
 */
package com.zalvatro;

import static com.zalvatro.Play.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

/** Job 3: /zalvatro dimension; job 7: the suggestions of the three name arguments. */
class DimensionCommandTest {

    @Test
    void everyNameLandsWhereItsWorldSays() {
        // Each world is typed by the path of its id, so zalvatro:wooden_world becomes
        // wooden_world, and each lands at 0.5 64.0 0.5.
        for (String id : List.of("minecraft:overworld", "minecraft:the_nether", "minecraft:the_end", "zalvatro:the_house_bad",
                "zalvatro:the_cemetery", "zalvatro:among_void", "zalvatro:wooden_world")) {
            String out = run("/zalvatro dimension " + id.substring(id.indexOf(':') + 1));
            assertEquals("teleport " + id + " 0.5 64.0 0.5\nПереход в измерение: " + id + "\n", out);
        }
        // The forgotten world keeps the player's x and z, 7.5 and -3.5, and sets y to 64.
        assertTrue(run("tp 7.5 70 -3.5", "/zalvatro dimension forgotten_world").endsWith("teleport zalvatro:forgotten_world 7.5 64.0 -3.5\n"
                + "Переход в измерение: zalvatro:forgotten_world\n"));
        String cobble = run("/zalvatro dimension the_cobble");
        // Cobblestone goes at y 64 under the player's block, x 7 and z -4, from 7.5 and -3.5
        // rounded down. The player then lands one higher, at 65.
        assertTrue(cobble.contains("block zalvatro:forgotten_cobblestone 7 64 -4\n") && cobble.contains("teleport zalvatro:the_cobble 7.5 65.0 -3.5"), cobble);
        // By its full id too: the 3x3 pad in the middle of the room the player stands in.
        String party = run("/zalvatro dimension zalvatro:party");
        assertTrue(party.contains("structure zalvatro:toilet_party 0 64 -9\n") && party.contains("block minecraft:andesite 4 64 -5\n")
                && party.contains("teleport zalvatro:party 4.5 65.0 -4.5\n"), party);
    }

    @Test
    void unknownWorldsAndRunsWithoutPlayerAreRefused() {
        // A bare name is read in the zalvatro namespace, so nowhere is reported as
        // zalvatro:nowhere, while other:place keeps its own namespace.
        assertEquals("error: Измерение не найдено: zalvatro:nowhere\n", run("/zalvatro dimension nowhere"));
        assertEquals("error: Измерение не найдено: other:place\n", run("/zalvatro dimension other:place"));
        assertEquals("error: Эту команду может выполнить только игрок.\n", run("console /zalvatro dimension party"));
        // Operators only: to an ordinary player the command is not there.
        assertEquals("error: Unknown or incomplete command\n", run("op 0", "/zalvatro end monster", "op 4"));
    }

    @Test
    void nameArgumentsSuggestWhatWasTypedSoFar() {
        // Suggestions keep the names that start with what was typed. For event the match ignores
        // case, so HEN offers hEnny2001.
        assertEquals("suggestions: the_nether the_end the_cobble the_house_bad the_cemetery\n", run("suggest /zalvatro dimension the_"));
        assertEquals("suggestions: hEnny2001\n", run("suggest /zalvatro event HEN"));
        assertEquals("suggestions: the_end_2 the_end_3 the_end_4 the_end_5 the_end_6\n", run("suggest /zalvatro end the"));
    }
}
