/*
 * Draws George with GeorgeEntityModel, whose root comes from the GEORGE layer and not the
 * class_5602.field_27577 layer the other mob renderers share. Every George gets george.png.
 */
package com.zalvatro.entity.client;

import com.zalvatro.entity.GeorgeEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class GeorgeEntityRenderer extends class_927<GeorgeEntity, GeorgeEntityModel> {
    private static final class_2960 TEXTURE = new class_2960("zalvatro", "textures/entity/george.png");

    public GeorgeEntityRenderer(class_5617.class_5618 context) {
        // Baked from George's own layer, registered in ZalvaTroClient.
        super(context, new GeorgeEntityModel(context.method_32167(GeorgeModelLayers.GEORGE)), 0.5f);
    }

    @Override
    public class_2960 method_3931(GeorgeEntity entity) {
        return TEXTURE;
    }
}
