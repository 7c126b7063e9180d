/*
 * Creates six blocks with their settings and registers each one, together with a matching block
 * item, under the zalvatro namespace as the static fields initialize in declaration order. Calling
 * initialize is what makes the JVM load the class and run those registrations; the method itself
 * only logs.
 */
package com.zalvatro;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2397;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {

    public static final class_2248 FORGOTTEN_GRASS = register("forgotten_grass",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_15995).method_9632(0.6f).method_9626(class_2498.field_11535)));

    public static final class_2248 FORGOTTEN_STONE = register("forgotten_stone",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023)
                    .method_9629(1.5f, 6.0f).method_9626(class_2498.field_11544).method_29292()));

    public static final class_2248 FORGOTTEN_COBBLESTONE = register("forgotten_cobblestone",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023)
                    .method_9629(2.0f, 6.0f).method_9626(class_2498.field_11544).method_29292()));

    // Листва — не душит и не закрывает обзор
    public static final class_2248 FORGOTTEN_LEAVES = register("forgotten_leaves",
            new class_2397(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16004)
                    .method_9632(0.2f)
                    .method_9640()
                    .method_9626(class_2498.field_11535)
                    .method_22488()
                    .method_26243(ModBlocks::never)
                    .method_26245(ModBlocks::never)));

    /**
     * Returns false for every state and position; the leaves pass it to two settings, so those
     * tests never pass for this block.
     */
    private static boolean never(class_2680 state, class_1922 world, class_2338 pos) { return false; }

    public static final class_2248 FORGOTTEN_PORTAL = register("forgotten_portal",
            new ForgottenPortalBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16009)
                    .method_9629(3.0f, 1200.0f).method_9626(class_2498.field_11537)
                    .method_9631(state -> 7).method_9634()
                    .method_50012(class_3619.field_15972)));

    /**
     * Uses the same chain as the forgotten portal, but with a negative first strength value, a far
     * larger second value, and a constant 11 in place of 7.
     */
    public static final class_2248 WOODEN_PORTAL = register("wooden_portal",
            new WoodenPortalBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15987)
                    .method_9629(-1.0f, 3600000.0f).method_9626(class_2498.field_11547)
                    .method_9631(state -> 11).method_9634()
                    .method_50012(class_3619.field_15972)));

    // Регистрирует блок вместе с его BlockItem
    private static class_2248 register(String name, class_2248 block) {
        // The same id names both the block and its item, so each block gets exactly one item under
        // the identical name.
        class_2960 id = new class_2960("zalvatro", name);
        class_2248 registered = class_2378.method_10230(class_7923.field_41175, id, block);
        // The item wraps the instance returned from registration, which is also what the field
        // stores.
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(registered, new class_1792.class_1793()));
        return registered;
    }

    public static void initialize() {
        ZalvaTro.LOGGER.info("[ZalvaTro] Блоки зарегистрированы.");
    }
}
