/*
 * A block that, when a server player touches it, lands that player above the overworld's spawn
 * through DimensionCommand.landAboveSpawn.
 */
package com.zalvatro;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4970;

/**
 * Стоит в первой структуре forgotten_world: ведёт домой, на поверхность над спавном обычного мира.
 */
public class ForgottenPortalBlock extends class_2248 {

    public ForgottenPortalBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Only a class_3222 on a world where method_8608 is false is sent; other entities pass
        // through with nothing done.
        if (!world.method_8608() && entity instanceof class_3222 player) {
            DimensionCommand.landAboveSpawn(player, player.method_5682().method_3847(class_1937.field_25179));
        }
    }
}
