// Stand-in for Minecraft 1.20.1's PositionedSoundInstance.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;

    /**
     * Keeps only the id and ignores the rest.
     */
    public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat,
                      int repeatDelay, class_1113.class_1114 attenuation, double x, double y, double z, boolean relative) {
        this.id = id;
    }

    @Override public class_2960 method_4775() { return id; }
}
