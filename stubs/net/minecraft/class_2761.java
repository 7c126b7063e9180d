// Stand-in for Minecraft 1.20.1's WorldTimeUpdateS2CPacket.
package net.minecraft;

public record class_2761(long time, long timeOfDay, boolean tickDayTime) {
    @Override public String toString() { return "time " + time + " " + timeOfDay; }
}
