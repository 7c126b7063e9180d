/*
 * Draws every watcher with the class_591 model baked from class_5602.field_27577, both those from
 * the watcher event and the peekers, since both events spawn this type. Each one gets watcher.png.
 */
package com.zalvatro.entity.client;

import com.zalvatro.entity.WatcherEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_927;

public class WatcherEntityRenderer extends class_927<WatcherEntity, class_591<WatcherEntity>> {
    private static final class_2960 TEXTURE = new class_2960("zalvatro", "textures/entity/watcher.png");

    public WatcherEntityRenderer(class_5617.class_5618 context) {
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5f);
    }

    @Override
    public class_2960 method_3931(WatcherEntity entity) {
        return TEXTURE;
    }
}
