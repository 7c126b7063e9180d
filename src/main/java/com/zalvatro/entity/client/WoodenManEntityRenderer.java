/*
 * Renders the wooden men that WoodenManSpawner places, through FakePlayerEntityRenderer with only
 * the texture changed: method_3931 returns wooden_man.png for each.
 */
package com.zalvatro.entity.client;

import com.zalvatro.entity.FakePlayerEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

/**
 * A fake player with its own skin.
 */
public class WoodenManEntityRenderer extends FakePlayerEntityRenderer {
    private static final class_2960 TEXTURE = new class_2960("zalvatro", "textures/entity/wooden_man.png");

    public WoodenManEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(FakePlayerEntity entity) {
        return TEXTURE;
    }
}
