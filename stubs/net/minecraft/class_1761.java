// Stand-in for Minecraft 1.20.1's ItemGroup (a creative tab) and its builder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 name;
    private final class_7914 collector;

    private class_1761(class_2561 name, class_7914 collector) {
        this.name = name;
        this.collector = collector;
    }

    /** Stand-in only: the items the tab lists, as the game collects them when the tab opens. */
    public List<class_1792> items() {
        List<class_1792> items = new ArrayList<>();
        // The display context is null here; the game passes a real one.
        collector.accept(null, item -> items.add(item.method_8389()));
        return items;
    }

    @Override public String toString() { return name.getString(); }

    @FunctionalInterface
    public interface class_7914 {
        void accept(Object displayContext, class_7704 entries);
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static class class_7913 {
        private class_2561 name = class_2561.method_43470("");
        private class_7914 collector = (context, entries) -> {};

        /**
         * The icon supplier is ignored; the game shows it on the tab.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }
        public class_7913 method_47321(class_2561 name) { this.name = name; return this; }
        public class_7913 method_47317(class_7914 collector) { this.collector = collector; return this; }
        public class_1761 method_47324() { return new class_1761(name, collector); }
    }
}
