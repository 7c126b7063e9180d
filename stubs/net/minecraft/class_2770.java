// Stand-in for Minecraft 1.20.1's StopSoundS2CPacket.
package net.minecraft;

public record class_2770(class_2960 soundId, class_3419 category) {
    @Override public String toString() { return "stop_sound " + soundId; }
}
