// Stand-in for Minecraft 1.20.1's LivingEntity.
package net.minecraft;

import host.Host;

public class class_1309 extends class_1297 {
    public float field_6283;

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    /**
     * Always succeeds; the game may refuse an effect.
     */
    public boolean method_6092(class_1293 effect) {
        Host.out("effect " + effect);
        return true;
    }

    public class_5819 method_6051() { return method_37908().method_8409(); }

    protected void method_6087(class_1297 entity) {}
}
