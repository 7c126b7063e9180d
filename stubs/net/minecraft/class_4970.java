// Stand-in for Minecraft 1.20.1's AbstractBlock and its Settings. Only noCollision is kept: it makes a block non-solid.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    final boolean solid;

    protected class_4970(class_2251 settings) { solid = settings.solid; }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}

    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    public static class class_2251 {
        private boolean solid = true;

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_9634() { solid = false; return this; }
        /**
         * These settings are accepted and dropped; the game stores colour, strength, sounds, light
         * and the rest.
         */
        public class_2251 method_31710(class_3620 color) { return this; }
        public class_2251 method_9632(float strength) { return this; }
        public class_2251 method_9629(float hardness, float resistance) { return this; }
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_29292() { return this; }
        public class_2251 method_9640() { return this; }
        public class_2251 method_22488() { return this; }
        public class_2251 method_26243(class_4973 predicate) { return this; }
        public class_2251 method_26245(class_4973 predicate) { return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }
        public class_2251 method_50012(class_3619 behavior) { return this; }
    }
}
