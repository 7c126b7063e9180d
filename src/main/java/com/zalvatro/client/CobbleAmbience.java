/*
 * Keeps exactly one looping ambient track playing on the client, chosen to match the current
 * dimension. Each client tick compares the wanted id with currentId. It stops the old instance
 * when the id differs or no dimension matches, and starts a new one when none is tracked or the
 * sound manager no longer reports it playing. current and currentId are always set and cleared
 * together.
 */
package com.zalvatro.client;

import com.zalvatro.ZalvaTro;
import com.zalvatro.ModSounds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class CobbleAmbience {
    private static class_1113 current = null;
    private static class_2960 currentId = null;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK
                .register(client -> tick(client));
    }

    private static void tick(class_310 client) {
        // With no player or no world there is no dimension to match, so any track that is playing
        // is stopped.
        if (client.field_1724 == null || client.field_1687 == null) {
            stop(client);
            return;
        }
        class_2960 want = null;
        if (client.field_1687.method_27983() == ZalvaTro.THE_COBBLE)      want = ModSounds.COBBLE_AMBIENCE_ID;
        else if (client.field_1687.method_27983() == ZalvaTro.WOODEN_WORLD) want = ModSounds.WOODEN_AMBIENCE_ID;
        else if (client.field_1687.method_27983() == ZalvaTro.PARTY)        want = ModSounds.PARTY_MUSIC_ID;

        if (want == null) { stop(client); return; }

        if (currentId != null && !currentId.equals(want)) stop(client);

        // Restarting here also covers a track that the sound manager dropped on its own. The new
        // instance uses volume 0.7, pitch 1.0 and the looping flag set to true.
        if (current == null || !client.method_1483().method_4877(current)) {
            current = new class_1109(want, class_3419.field_15256, 0.7f, 1.0f, class_1113.method_43221(), true, 0, class_1113.class_1114.field_5478, 0, 0, 0, true);
            currentId = want;
            client.method_1483().method_4873(current);
        }
    }

    private static void stop(class_310 client) {
        if (current != null) {
            client.method_1483().method_4870(current);
            current = null;
            currentId = null;
        }
    }
}
