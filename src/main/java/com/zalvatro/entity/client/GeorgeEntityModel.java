/*
 * Wraps the player mesh for George. getTexturedModelData describes it on a 64x64 texture, and the
 * constructor only takes a root part that the caller has already baked.
 */
package com.zalvatro.entity.client;

import com.zalvatro.entity.GeorgeEntity;

import net.minecraft.class_5605;
import net.minecraft.class_5607;
import net.minecraft.class_591;
import net.minecraft.class_630;

/**
 * George is player-shaped: the player mesh on a 64x64 texture.
 */
public class GeorgeEntityModel extends class_591<GeorgeEntity> {

    public GeorgeEntityModel(class_630 root) {
        super(root, false);
    }

    public static class_5607 getTexturedModelData() {
        return class_5607.method_32110(class_591.method_32028(class_5605.field_27715, false), 64, 64);
    }
}
