// Stand-in for Minecraft 1.20.1's ServerPlayNetworkHandler: packets and disconnects are printed.
package net.minecraft;

import host.Host;

public class class_3244 {
    public final class_3222 field_14140;

    public class_3244(class_3222 player) { field_14140 = player; }

    public void method_14364(Object packet) { Host.out("packet " + packet); }

    public void method_14367(class_2561 reason) {
        Host.out("disconnect " + reason.getString());
        field_14140.removed = true;
        field_14140.world.entities.remove(field_14140);
    }
}
