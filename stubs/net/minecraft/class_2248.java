// Stand-in for Minecraft 1.20.1's Block. Each block has one state.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_4970.class_2251 settings) { super(settings); }

    public class_2680 method_9564() { return defaultState; }

    @Override
    public class_1792 method_8389() {
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            if (class_7923.field_41178.method_10223(id) instanceof class_1747 item && item.method_7711() == this) return item;
        }
        // A block with no item gives null here, where the game gives air.
        return null;
    }

    @Override public String toString() { return String.valueOf(class_7923.field_41175.method_10221(this)); }
}
