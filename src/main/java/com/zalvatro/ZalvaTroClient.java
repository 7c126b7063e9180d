/*
 * Client-side setup for the mod. It registers cutout rendering for the forgotten leaves, a
 * textured model layer for George, renderer factories for eight entity types and the Cobble
 * ambience, then logs completion. It runs through Fabric's client initializer, separately from the
 * common ZalvaTro setup.
 */
package com.zalvatro;

import com.zalvatro.client.CobbleAmbience;
import com.zalvatro.entity.ModEntities;
import com.zalvatro.entity.client.ActorEntityRenderer;
import com.zalvatro.entity.client.FakePlayerEntityRenderer;
import com.zalvatro.entity.client.GeorgeEntityModel;
import com.zalvatro.entity.client.GeorgeEntityRenderer;
import com.zalvatro.entity.client.GeorgeModelLayers;
import com.zalvatro.entity.client.HennyEntityRenderer;
import com.zalvatro.entity.client.OfficerEntityRenderer;
import com.zalvatro.entity.client.ReindeerEntityRenderer;
import com.zalvatro.entity.client.WatcherEntityRenderer;
import com.zalvatro.entity.client.WoodenManEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1921;

/**
 * Клиентская точка входа мода.
 *
 * Здесь подключается всё, что касается отрисовки и клиентской атмосферы:
 * слои рендера блоков, модели и рендереры сущностей, фоновые звуки.
 */
public class ZalvaTroClient implements ClientModInitializer {

    /**
     * Each registration goes to a Fabric client registry; nothing here is rendered or played until
     * those systems use it.
     */
    @Override
    public void onInitializeClient() {

        // Листва рендерится с вырезанной прозрачностью.
        BlockRenderLayerMap.INSTANCE.putBlock(
                ModBlocks.FORGOTTEN_LEAVES,
                class_1921.method_23579()
        );

        // Регистрируем "модельный слой" (кости скелета → UV-раскладка текстуры)
        EntityModelLayerRegistry.registerModelLayer(GeorgeModelLayers.GEORGE,
                GeorgeEntityModel::getTexturedModelData);

        // Привязываем сущность → её рендерер
        EntityRendererRegistry.register(ModEntities.GEORGE,      GeorgeEntityRenderer::new);
        // Each entity type is bound to a renderer constructor reference, so renderers are built
        // later by the client rather than here.
        EntityRendererRegistry.register(ModEntities.HENNY,      HennyEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.WOODEN_MAN, WoodenManEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.WATCHER,    WatcherEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ACTOR,      ActorEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.OFFICER,    OfficerEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.FAKE_PLAYER, FakePlayerEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.REINDEER,   ReindeerEntityRenderer::new);

        // The ambience hook is registered after all render setup.
        CobbleAmbience.register();

        // Logged last, so it appears only after every registration above has finished without
        // throwing.
        ZalvaTro.LOGGER.info("[ZalvaTro] Клиентская инициализация завершена.");
    }
}
