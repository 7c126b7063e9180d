// Stand-in for Minecraft 1.20.1's RegistryKey. Keys are interned, as the game does, so == compares them.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5321<T> {
    private static final Map<String, class_5321<?>> INTERNED = new HashMap<>();
    private final class_2960 value;

    private class_5321(class_2960 value) { this.value = value; }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> intern(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INTERNED.computeIfAbsent(registry + "/" + value, k -> new class_5321<>(value));
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return intern(registry.value, value);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
        return intern(new class_2960("root"), registry);
    }

    /**
     * Only the value is printed; the game's key also names its registry.
     */
    @Override public String toString() { return value.toString(); }
}
