/*
 * Checks the client after one tick. It covers the leaves' render layer, that every registered
 * entity type has a renderer whose mod textures exist, and George's own layer. It also checks that
 * each sound id has an .ogg file and that the looping ambience switches as the player changes
 * worlds.
 */
package com.zalvatro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvatro.entity.client.GeorgeModelLayers;
import host.Host;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1314;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.class_927;
import org.junit.jupiter.api.Test;

/** Job 2: the client starts; job 21: the ambience loops. */
class ClientTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void clientBuildsEveryRendererWithItsModelAndTexture() throws Exception {
        Play.run("tick 1");
        assertEquals(class_1921.method_23579(), BlockRenderLayerMap.INSTANCE.layers.get(ModBlocks.FORGOTTEN_LEAVES));
        // Eight matches the eight types registered in ModEntities, so a new entity type without a
        // renderer factory makes this fail.
        assertEquals(8, EntityRendererRegistry.FACTORIES.size());
        for (var entry : EntityRendererRegistry.FACTORIES.entrySet()) {
            class_927 renderer = entry.getValue().create(new class_5617.class_5618());
            // Each renderer is asked for the texture of a fresh entity of its own type. The cast
            // to class_1314 holds because ModEntities.register only accepts subtypes of it.
            class_2960 texture = renderer.method_3931((class_1314) entry.getKey().method_5883(Host.player.method_37908()));
            // Only zalvatro textures must ship with the resources; textures in any other namespace
            // are skipped.
            if (texture.method_12836().equals("zalvatro")) {
                assertNotNull(getClass().getResource("/assets/zalvatro/" + texture.method_12832()), texture.toString());
            }
        }
        class_927<?, ?> george = EntityRendererRegistry.FACTORIES.get(com.zalvatro.entity.ModEntities.GEORGE).create(new class_5617.class_5618());
        assertEquals(GeorgeModelLayers.GEORGE, george.field_4737.root.layer);

        JsonObject sounds;
        try (var in = new InputStreamReader(getClass().getResourceAsStream("/assets/zalvatro/sounds.json"), StandardCharsets.UTF_8)) {
            sounds = JsonParser.parseReader(in).getAsJsonObject();
        }
        // For each id in this registry, the first sounds entry under its path must name an .ogg
        // under sounds/. The entry is parsed as an id, so zalvatro:x maps to sounds/x.ogg. An id
        // missing from sounds.json makes getAsJsonObject return null and the test fail.
        for (class_2960 id : class_7923.field_41172.method_10235()) {
            String file = sounds.getAsJsonObject(id.method_12832()).getAsJsonArray("sounds").get(0).getAsString();
            assertNotNull(getClass().getResource("/assets/zalvatro/sounds/" + new class_2960(file).method_12832() + ".ogg"), file);
        }
    }

    @Test
    void ambienceLoopFollowsThePlayersWorld() {
        // Each step changes world and runs one tick. The stop line in the next step refers to the
        // sound the step before started, so the order matters.
        assertTrue(Play.run("/zalvatro dimension the_cobble", "tick 1").contains("client sound start zalvatro:cobble_ambience"));
        String wooden = Play.run("/zalvatro dimension wooden_world", "tick 1");
        assertTrue(wooden.contains("client sound stop zalvatro:cobble_ambience\nclient sound start zalvatro:wooden_ambience"), wooden);
        assertTrue(Play.run("/zalvatro dimension party", "tick 1").contains("client sound start zalvatro:party_music"));
        // This only checks that the party music stops; it does not check that nothing starts in
        // the overworld.
        assertTrue(Play.run("/zalvatro dimension overworld", "tick 1").contains("client sound stop zalvatro:party_music"));
    }
}
