// Stand-in for Minecraft 1.20.1's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    private final String effect;
    private final int duration;

    /**
     * Ignores amplifier and flags, unlike the game.
     */
    public class_1293(String effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
    }

    @Override public String toString() { return effect + " " + duration; }
}
