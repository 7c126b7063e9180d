package com.zalvatro;

import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * Первая структура forgotten_world: в ней стоит forgotten_portal, дорога домой.
 */
public class FirstStructureSpawner {
    private static final class_2960 FIRST_STRUCTURE = new class_2960("zalvatro", "first_structure");

    /**
     * Set once the structure stands, so it is placed once per server run.
     */
    private static boolean placed = false;

    public static void tryPlaceFirst(class_3218 forgotten) {
        if (placed) return;
        placed = RandomStructures.placeCentered(forgotten, FIRST_STRUCTURE,
                forgotten.method_8598(class_2902.class_2903.field_13194, forgotten.method_43126()));
    }
}
