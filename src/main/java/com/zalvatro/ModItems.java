package com.zalvatro;

/**
 * The mod has no items of its own beyond the block items ModBlocks registers beside each block, so this only logs.
 */
public class ModItems {

    public static void initialize() {
        ZalvaTro.LOGGER.info("[ZalvaTro] Предметы зарегистрированы.");
    }
}
