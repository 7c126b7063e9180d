package com.zalvatro;

import com.zalvatro.entity.HennyEvent;

import net.minecraft.class_3222;

/**
 * Секретная концовка 5: No Rule. The building rule is lifted: hEnny2001 no longer answers a placed block, and the
 * player's burn is forgiven.
 *
 * No natural trigger is named for it, so register() only logs.
 */
public class SecretEnding {

    public static void register() {
        ZalvaTro.LOGGER.info("[ZalvaTro] Секретная концовка готова.");
    }

    public static void forceTrigger(class_3222 player) {
        HennyEvent.setEnabled(false);
        HennyEvent.resetBurnedOut(player.method_5667());
        EndingManager.showTitle(player, "ENDING 5: NO RULE");
    }
}
