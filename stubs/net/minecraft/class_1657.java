// Stand-in for Minecraft 1.20.1's PlayerEntity: chat and sounds are printed.
package net.minecraft;

import host.Host;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final String name;
    /** Stand-in only: what the player holds in the main hand. */
    public class_1799 mainHand;

    protected class_1657(class_1937 world, String name) {
        super(null, world);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public String method_5820() { return name; }
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public void method_7353(class_2561 message, boolean overlay) { Host.out("chat " + message); }
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { Host.sound(sound, volume, pitch); }

    @Override public String toString() { return name + " " + Host.xyz(method_23317(), method_23318(), method_23321()); }
}
