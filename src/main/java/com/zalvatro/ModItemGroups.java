/*
 * Builds and registers one creative tab, labelled ZalvaTro with a forgotten grass icon, that lists
 * six ModBlocks entries. The registration runs in the static initializer of ZALVATRO, so it
 * happens the first time this class is touched.
 */
package com.zalvatro;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * One creative tab listing the block items of ModBlocks. Registered when this class loads, so it must load after
 * ModBlocks.
 */
public class ModItemGroups {

    public static final class_1761 ZALVATRO = class_2378.method_10230(class_7923.field_44687,
            new class_2960(ZalvaTro.MOD_ID, "zalvatro"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(ModBlocks.FORGOTTEN_GRASS))
                    .method_47321(class_2561.method_43470("ZalvaTro"))
                    .method_47317((context, entries) -> {
                        // Entries show in the tab in the order they are added here.
                        entries.method_45421(ModBlocks.FORGOTTEN_GRASS);
                        entries.method_45421(ModBlocks.FORGOTTEN_STONE);
                        entries.method_45421(ModBlocks.FORGOTTEN_COBBLESTONE);
                        entries.method_45421(ModBlocks.FORGOTTEN_LEAVES);
                        entries.method_45421(ModBlocks.FORGOTTEN_PORTAL);
                        entries.method_45421(ModBlocks.WOODEN_PORTAL);
                    })
                    .method_47324());

    /**
     * This only logs, but calling it loads the class, which runs the ZALVATRO registration above.
     */
    public static void initialize() {
        ZalvaTro.LOGGER.info("[ZalvaTro] Вкладка творческого режима зарегистрирована.");
    }
}
