/*
 * Sends a player to among_void with music, rings it with up to six fake players, and after
 * SCENE_TICKS server ticks removes them and shows ending 4. start adds a Scene to the shared
 * static list. The tick hook that register installs counts every scene and drops each one when it
 * ends, so register must have run for any scene to finish.
 */
package com.zalvatro;

import com.zalvatro.entity.FakePlayerEntity;
import com.zalvatro.entity.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * Концовка 4: Among Them. The player stands in among_void, in a ring of six fake players, until the scene ends.
 */
public class AmongThemEnding {
    /**
     * 400 ticks is 20 seconds at the normal 20 ticks a second.
     */
    private static final int SCENE_TICKS = 400;
    private static final int RING_SIZE = 6;
    private static final double RING_RADIUS = 4.0;

    private static class Scene {
        final UUID player;
        final List<FakePlayerEntity> crowd;
        int ticks = 0;

        Scene(UUID player, List<FakePlayerEntity> crowd) {
            this.player = player;
            this.crowd = crowd;
        }
    }

    private static final List<Scene> scenes = new ArrayList<>();

    public static void start(class_3222 player) {
        DimensionCommand.landAboveSpawn(player, player.method_5682().method_3847(ZalvaTro.AMONG_VOID));
        player.method_17356(ModSounds.AMONG_THEM_MUSIC, class_3419.field_15253, 1.0f, 1.0f);

        // Evenly spaced around the player, each one facing it.
        List<FakePlayerEntity> crowd = new ArrayList<>();
        for (int i = 0; i < RING_SIZE; i++) {
            // Angles step by 360/6 = 60 degrees, giving 0, 60, 120, 180, 240 and 300, each 4
            // blocks out.
            FakePlayerEntity fake = ModEntities.spawnFacing(ModEntities.FAKE_PLAYER, player, i * 360f / RING_SIZE, RING_RADIUS);
            // A spawn that returns null is left out, so the ring can hold fewer than six.
            if (fake != null) crowd.add(fake);
        }
        scenes.add(new Scene(player.method_5667(), crowd));
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> scenes.removeIf(scene -> {
            if (++scene.ticks < SCENE_TICKS) return false;

            scene.crowd.forEach(FakePlayerEntity::method_31472);
            class_3222 player = server.method_3760().method_14602(scene.player);
            // A player who is offline gets no title, yet the scene is still dropped.
            if (player != null) EndingManager.showTitle(player, "ENDING 4: AMONG THEM");
            return true;
        }));
        ZalvaTro.LOGGER.info("[ZalvaTro] Концовка Among Them готова.");
    }
}
