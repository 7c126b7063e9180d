// Stand-in for Minecraft 1.20.1's ServerPlayerEntity. A player with the same name has the same UUID, as after a rejoin.
package net.minecraft;

import host.Host;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(class_3218 world, String name) { super(world, name); }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) {
        world.entities.remove(this);
        target.entities.add(this);
        world = target;
        method_5808(x, y, z, yaw, pitch);
        Host.out("teleport " + target.method_27983() + " " + Host.xyz(x, y, z));
    }
}
