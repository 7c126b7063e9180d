/*
 * A stationary mob that plays a sound on its first server tick and vanishes once a player comes
 * within 10 blocks. When it vanishes it leaves a lightning strike and a sign reading "leave" at
 * its block. Until then, WatchPlayerGoal turns its head and body toward the nearest player within
 * 64 blocks. Its speed attribute is 0.0, and its only goal moves nothing but the look.
 */
package com.zalvatro.entity;

import com.zalvatro.ModSounds;

import java.util.EnumSet;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2625;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8242;

public class GeorgeEntity extends class_1314
{
    /**
     * Compared against the nearest player's distance each server tick; a player within this range
     * ends the entity in that same tick.
     */
    private static final double DESPAWN_DISTANCE = 10.0;

    /**
     * Held only in memory, so it starts as false on every newly constructed instance.
     */
    private boolean spawnSoundPlayed = false;

    public GeorgeEntity(class_1299<? extends class_1314> type, class_1937 world)
    {
        super(type, world);
    }

    public static class_5132.class_5133 createGeorgeAttributes()
    {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, 64.0);
    }

    @Override
    protected void method_5959()
    {
        field_6201.method_6277(1, new WatchPlayerGoal(this));
    }

    private void playGeorgeSound() {
        this.method_37908().method_43128(null, this.method_23317(),
                this.method_23318(), this.method_23321(),
                ModSounds.GEORGE_SPAWN, class_3419.field_15251, 1.5F, 0.7F + this.method_6051().method_43057() * 0.4F);
    }
    @Override
    public void method_5773()
    {
        super.method_5773();
        // Everything below runs only on the server side; the client copy runs just the base tick.
        if (this.method_37908().method_8608()) return;
        if (!spawnSoundPlayed) {
            spawnSoundPlayed = true;
            playGeorgeSound();
        }

        // A player within DESPAWN_DISTANCE ends the entity in this tick: the sound plays again,
        // the lightning and sign are placed, and the entity is removed. If this happens on the
        // first tick, the sound is played twice in a row.
        class_1657 nearest = this.method_37908().method_18460(this, DESPAWN_DISTANCE);
        if (nearest != null)
        {
            playGeorgeSound();
            onVanish();
            this.method_31472();
        }
    }

    private void onVanish()
    {
        if (!(this.method_37908() instanceof class_3218 serverWorld))
        {
            return;
        }

        class_2338 base = this.method_24515();

        class_1538 lightning = class_1299.field_6112.method_5883(serverWorld);
        if (lightning != null)
        {
            // The lightning is centred on the block the entity stands in.
            lightning.method_24203(base.method_10263() + 0.5, base.method_10264(), base.method_10260() + 0.5);
            serverWorld.method_8649(lightning);
        }

        // The sign is placed only if one of two state checks on the existing block passes, so any
        // other block at that spot is left alone.
        if (serverWorld.method_8320(base).method_26215() || serverWorld.method_8320(base).method_45474())
        {
            serverWorld.method_8501(base, class_2246.field_10121.method_9564());

            if (serverWorld.method_8321(base) instanceof class_2625 sign)
            {
                class_2561 leave = class_2561.method_43470("leave");
                // Writes "leave" as both text variants of row index 1 and applies the text to the
                // sign. The block entity is then marked changed, and listeners are updated with
                // flag 3 so the new text is sent out.
                class_8242 text = new class_8242().method_49858(1, leave, leave);
                sign.method_49840(text, true);
                sign.method_5431();
                serverWorld.method_8413(base, serverWorld.method_8320(base), serverWorld.method_8320(base), 3);
            }
        }
    }

    @Override
    public boolean method_5810() { return false; }

    @Override
    protected void method_6087(class_1297 entity) {}

    static class WatchPlayerGoal extends class_1352
    {
        private final GeorgeEntity george;
        private class_1657 target;

        WatchPlayerGoal(GeorgeEntity george)
        {
            this.george = george;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264()
        {
            // Re-picks the nearest player within 64 blocks each time the goal is considered for
            // starting.
            this.target = george.method_37908().method_18460(george, 64.0);
            return this.target != null;
        }

        public boolean method_6266() {
            // Keeps running while the chosen target is alive, with no new distance check.
            return this.target != null && this.target.method_5805();
        }

        public void method_6268() {
            if (this.target != null) {
                george.method_5988().method_20248(target.method_23317(), target.method_23320(), target.method_23321());
                double dx = this.target.method_23317() - george.method_23317();
                double dz = this.target.method_23321() - george.method_23321();
                // Converts the angle to Minecraft yaw, where 0 faces +z. A target straight along
                // +z gives atan2 = 90° and yaw 0, and one along +x gives yaw -90. Setting the body
                // yaw as well turns the whole model.
                float yaw = (float)(Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0f;
                george.method_36456(yaw);
                george.field_6283 = yaw;
            }
        }
    }
}
