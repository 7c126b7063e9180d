// Stand-in for Minecraft 1.20.1's PersistentStateManager: one world's saved data by id. The stand-in's worlds are new
// each start and never saved, so there is nothing to read back and a state is created at its first use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
        return (T) states.computeIfAbsent(id, key -> create.get());
    }
}
