// Stand-in for Minecraft 1.20.1's SoundInstance.
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();

    static class_5819 method_43221() { return new class_5819(System.nanoTime()); }

    enum class_1114 { field_5478 }
}
