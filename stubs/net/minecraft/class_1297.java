// Stand-in for Minecraft 1.20.1's Entity: position, facing, world and removal. Its tick hands the block it stands
// in that block's onEntityCollision.
package net.minecraft;

import host.Host;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1299<?> type;
    class_1937 world;
    UUID uuid = UUID.randomUUID();
    boolean removed;
    private double x, y, z;
    private float yaw, pitch;
    private class_2561 customName;
    private class_1297 vehicle;
    public float field_6017;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public UUID method_5667() { return uuid; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public float method_17682() { return type == null ? 1.8f : type.height; }
    public double method_23320() { return y + method_17682() * 0.9; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * The box is 0.6 wide for every type; the game uses the type's width.
     */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + method_17682(), z + 0.3); }

    public void method_24203(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_24203(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * Velocity is dropped; the game stores it and moves the entity by it.
     */
    public void method_18800(double x, double y, double z) {}

    /**
     * tickDelta is ignored, unlike the game, which blends previous and current angles.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double method_5858(class_1297 other) { return method_19538().method_1020(other.method_19538()).method_1026(method_19538().method_1020(other.method_19538())); }
    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }

    public void method_31472() {
        if (removed) return;
        removed = true;
        Host.out("discard " + this);
    }

    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) {}
    public boolean method_5810() { return true; }

    /**
     * Only printed; unlike the game, no burn time is set.
     */
    public void method_5639(int seconds) { Host.out("fire " + this + " " + seconds + "s"); }

    public class_1297 method_5854() { return vehicle; }

    public boolean method_5804(class_1297 vehicle) {
        this.vehicle = vehicle;
        return true;
    }

    public void method_5773() {
        class_2338 pos = method_24515();
        class_2680 state = world.method_8320(pos);
        state.method_26204().method_9548(state, world, pos, this);
    }

    @Override
    public String toString() {
        return type + " " + Host.xyz(x, y, z) + (customName == null ? "" : " " + customName.getString());
    }
}
