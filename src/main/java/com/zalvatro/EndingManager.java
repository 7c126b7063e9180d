package com.zalvatro;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Плохая концовка 1 и то, что общее для всех концовок: показ названия концовки.
 *
 * No natural trigger leads to an ending here; they start from /zalvatro end, so register() only logs.
 */
public class EndingManager {

    public static void register() {
        ZalvaTro.LOGGER.info("[ZalvaTro] Концовки готовы.");
    }

    public static void forceBadEnding(class_3222 player) {
        DimensionCommand.landAboveSpawn(player, player.method_5682().method_3847(ZalvaTro.THE_HOUSE_BAD));
        // 200 ticks is 10 seconds.
        player.method_6092(new class_1293(class_1294.field_5919, 200, 0, false, false, false));
        showTitle(player, "BAD ENDING 1");
    }

    /**
     * Every ending ends here: the player reads its title in chat.
     */
    public static void showTitle(class_3222 player, String title) {
        player.method_7353(class_2561.method_43470(title).method_27692(class_124.field_1061), false);
        ZalvaTro.LOGGER.info("[ZalvaTro] " + player.method_5820() + ": " + title);
    }
}
