package com.zalvatro.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1361;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * Наблюдатель: стоит и смотрит на игроков. With a vanish distance above 0 it discards itself on the first server tick
 * a player is within that distance; 0 never vanishes.
 */
public class WatcherEntity extends class_1314 {
    private double vanishDistance = 0;

    public WatcherEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }

    public void setVanishDistance(double distance) {
        this.vanishDistance = distance;
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(1, new class_1361(this, class_1657.class, 64.0f));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        vanishNearPlayer(this, vanishDistance);
    }

    /**
     * Shared with ReindeerEntity, which is no watcher but vanishes the same way.
     */
    static void vanishNearPlayer(class_1314 entity, double distance) {
        if (entity.method_37908().method_8608() || distance <= 0) return;
        if (entity.method_37908().method_18460(entity, distance) != null) entity.method_31472();
    }
}
