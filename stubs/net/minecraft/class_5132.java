// Stand-in for Minecraft 1.20.1's DefaultAttributeContainer and its builder; attributes are named by strings here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private final Map<String, Double> values;

    private class_5132(Map<String, Double> values) { this.values = values; }

    /**
     * A missing attribute gives 0 here; the game throws IllegalArgumentException.
     */
    public double method_26864(String attribute) { return values.getOrDefault(attribute, 0.0); }

    public static class class_5133 {
        private final Map<String, Double> values = new HashMap<>();

        public class_5133 method_26868(String attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(values); }
    }
}
