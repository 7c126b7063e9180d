/*
 * Keeps a reindeer in place, watching players. On each update it passes its vanish distance to
 * WatcherEntity.vanishNearPlayer, which discards it on the server once a player comes that close.
 */
package com.zalvatro.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1361;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * Олень вдалеке: стоит и смотрит на игроков, исчезает, когда игрок подходит ближе vanishDistance (0 — никогда).
 */
public class ReindeerEntity extends class_1314 {
    /**
     * A value of 0 or less never vanishes, because vanishNearPlayer returns early for any distance
     * that is not above 0.
     */
    private double vanishDistance = 0;

    public ReindeerEntity(class_1299<? extends class_1314> type, class_1937 world) {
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
        WatcherEntity.vanishNearPlayer(this, vanishDistance);
    }
}
