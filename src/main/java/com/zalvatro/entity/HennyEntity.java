package com.zalvatro.entity;

import java.util.EnumSet;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * hEnny2001: runs straight at the nearest player, so that a chase ends within reach.
 */
public class HennyEntity extends class_1314 {
    /**
     * Multiplies the movement speed attribute (0.3): 0.45 blocks a tick.
     */
    private static final double RUN_SPEED = 1.5;

    public HennyEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(1, new RunAtPlayerGoal(this));
    }

    static class RunAtPlayerGoal extends class_1352 {
        private final HennyEntity henny;
        private class_1657 target;

        RunAtPlayerGoal(HennyEntity henny) {
            this.henny = henny;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            this.target = henny.method_37908().method_18460(henny, 64.0);
            return this.target != null;
        }

        // Continues while the target lives in Henny's world; otherwise the nearest player is looked up again.
        @Override
        public boolean method_6266() {
            return this.target != null && this.target.method_5805() && this.target.method_37908() == henny.method_37908();
        }

        @Override
        public void method_6268() {
            henny.method_5942().method_6335(this.target, RUN_SPEED);
        }

        @Override
        public void method_6270() {
            henny.method_5942().method_6340();
        }
    }
}
