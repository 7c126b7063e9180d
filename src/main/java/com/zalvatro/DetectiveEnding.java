package com.zalvatro;

import com.zalvatro.entity.FakePlayerEntity;
import com.zalvatro.entity.HennyEvent;
import com.zalvatro.entity.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * Детективная сцена (концовки 2 и 3).
 *
 * An officer appears in front of the player. When the scene ends, a player who stayed within WITNESS_DISTANCE of the
 * officer gets ending 2 and the happy world, where the overworld's scares stay quiet; any other gets ending 3.
 */
public class DetectiveEnding {
    private static final int SCENE_TICKS = 600;
    private static final double WITNESS_DISTANCE = 6.0;

    private static boolean happyWorld = false;

    private static class Scene {
        final UUID player;
        final FakePlayerEntity officer;
        int ticks = 0;

        Scene(UUID player, FakePlayerEntity officer) {
            this.player = player;
            this.officer = officer;
        }
    }

    private static final List<Scene> scenes = new ArrayList<>();

    public static boolean isHappyWorldActive() {
        return happyWorld;
    }

    public static void start(class_3222 player) {
        FakePlayerEntity officer = ModEntities.spawnFacing(ModEntities.OFFICER, player, player.method_36454(), 3);
        player.method_17356(ModSounds.DETECTIVE_MUSIC, class_3419.field_15253, 1.0f, 1.0f);
        if (officer != null) scenes.add(new Scene(player.method_5667(), officer));
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> scenes.removeIf(scene -> {
            if (++scene.ticks < SCENE_TICKS) return false;

            // The player is found again by UUID, so one who rejoined still gets an ending.
            class_3222 player = server.method_3760().method_14602(scene.player);
            if (player != null) {
                boolean witness = player.method_37908() == scene.officer.method_37908()
                        && player.method_5739(scene.officer) <= WITNESS_DISTANCE;
                if (witness) {
                    happyWorld = true;
                    HennyEvent.resetBurnedOut(scene.player);
                    EndingManager.showTitle(player, "ENDING 2");
                } else {
                    EndingManager.showTitle(player, "ENDING 3");
                }
            }
            scene.officer.method_31472();
            return true;
        }));
        ZalvaTro.LOGGER.info("[ZalvaTro] Детективная концовка готова.");
    }

    public static void registerJoin() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            if (happyWorld) {
                handler.field_14140.method_7353(class_2561.method_43470("Мир стал счастливым: hEnny2001 больше не придёт."), false);
            }
        });
    }
}
