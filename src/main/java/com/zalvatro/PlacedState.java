package com.zalvatro;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

/**
 * The keys of what the mod has built in one world, kept in that world's save: after a restart nothing is built over
 * again, and another world starts with none.
 */
public class PlacedState extends class_18 {
    public final Set<Long> keys = new HashSet<>();

    public static PlacedState of(class_3218 world, String name) {
        return world.method_17983().method_17924(nbt -> {
            PlacedState state = new PlacedState();
            for (long key : nbt.method_10565("keys")) state.keys.add(key);
            return state;
        }, PlacedState::new, "zalvatro_" + name);
    }

    public void add(long key) {
        keys.add(key);
        method_80();
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        nbt.method_10564("keys", keys.stream().mapToLong(Long::longValue).toArray());
        return nbt;
    }
}
