/*
 * Boots the mod through the host and checks what it registers. Each listed block name must lead,
 * through its item, back to the same block object. The party music sound and eight named entity
 * types must be present, the latter with attributes set. The creative tab must hold exactly the
 * listed block items, in order.
 */
package com.zalvatro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_1747;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

/** Job 1: the mod starts in the host; job 22: the creative tab. */
class StartTest {
    /**
     * The order counts, because the creative tab test compares this list with the tab's items item
     * by item.
     */
    static final List<String> BLOCKS = List.of("forgotten_grass", "forgotten_stone", "forgotten_cobblestone",
            "forgotten_leaves", "forgotten_portal", "wooden_portal");

    @Test
    void modStartsWithItsContentCommandAndHandlers() {
        String boot = Play.run("/zalvatro dimension overworld", "tick 1");
        for (String name : BLOCKS) {
            class_2960 id = new class_2960("zalvatro", name);
            // For each id, the item registered under it is cast to class_1747. Its method_7711
            // must return the same object the other registry holds under that id. The cast fails
            // for any item of another class.
            assertEquals(class_7923.field_41175.method_10223(id), ((class_1747) class_7923.field_41178.method_10223(id)).method_7711());
        }
        assertNotNull(class_7923.field_41172.method_10223(ModSounds.PARTY_MUSIC_ID));
        for (String name : List.of("george", "henny", "wooden_man", "watcher", "actor", "officer", "fake_player", "reindeer")) {
            // The name is passed as the assertion message so that a missing type is reported by
            // name.
            assertNotNull(class_7923.field_41177.method_10223(new class_2960("zalvatro", name)).attributes, name);
        }
        // The dimension command's own message, naming minecraft:overworld, must appear in the boot
        // output.
        assertTrue(boot.contains("Переход в измерение: minecraft:overworld"), boot);
        // The tick handlers are hooked: the first tick with a player in the overworld places the pyramid.
        assertTrue(boot.contains("structure zalvatro:pyramid"), boot);
    }

    @Test
    void creativeTabListsTheModsBlockItems() {
        // Both sides are compared as ordered string lists, so a missing, extra, repeated or
        // reordered item fails.
        assertEquals(BLOCKS.stream().map(name -> "zalvatro:" + name).toList(),
                ModItemGroups.ZALVATRO.items().stream().map(Object::toString).toList());
    }
}
