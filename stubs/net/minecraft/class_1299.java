// Stand-in for Minecraft 1.20.1's EntityType and its builder.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = vanilla("lightning_bolt", class_1538::new);
    public static final class_1299<class_1690> field_6121 = vanilla("boat", class_1690::new);

    private final class_4049<T> factory;
    final float height;
    /** Stand-in only: the default attributes registered for this type. */
    public class_5132 attributes;

    private class_1299(class_4049<T> factory, float height) {
        this.factory = factory;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String name, class_4049<T> factory) {
        // Both get height 1.0 here; in the game a boat is 0.5625 tall and lightning has no size.
        return class_2378.method_10230(class_7923.field_41177, new class_2960(name), new class_1299<>(factory, 1.0f));
    }

    public T method_5883(class_1937 world) { return factory.create(this, world); }

    @Override public String toString() { return String.valueOf(class_7923.field_41177.method_10221(this)); }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float height = 1.8f;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        /**
         * Width is dropped and only height reaches the type, unlike the game.
         */
        public class_1300<T> method_17687(float width, float height) {
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, height); }
    }
}
