/*
 * Configures how FakePlayerEntity instances are rendered: one fixed texture under the minecraft
 * namespace, a model built from the renderer context, and a label check that ignores entity state.
 */
package com.zalvatro.entity.client;

import com.zalvatro.entity.FakePlayerEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_927;

public class FakePlayerEntityRenderer extends class_927<FakePlayerEntity, class_591<FakePlayerEntity>> {

    /**
     * Built once and shared, so every entity and every call to method_3931 gets the same
     * identifier instance.
     */
    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/entity/player/wide/steve.png");

    public FakePlayerEntityRenderer(class_5617.class_5618 context) {
        // The model is built from the context's method_32167 lookup of class_5602.field_27577, so
        // it depends on the context passed in at construction.
        super(context,
                new class_591<>(context.method_32167(class_5602.field_27577), false),
                0.5f);
    }

    // Always uses the default wide player skin
    @Override
    public class_2960 method_3931(FakePlayerEntity entity) {
        return TEXTURE;
    }

    // Always shows the entity's label
    @Override
    protected boolean method_4071(FakePlayerEntity entity) {
        return true;
    }
}
