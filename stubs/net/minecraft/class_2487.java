// Stand-in for Minecraft 1.20.1's NbtCompound: named values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10564(String key, long[] value) { values.put(key, value.clone()); }
    public long[] method_10565(String key) { return values.get(key) instanceof long[] value ? value.clone() : new long[0]; }
}
