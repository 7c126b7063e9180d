// Stand-in for Minecraft 1.20.1's PathAwareEntity (with MobEntity folded in): each tick runs its goals and moves it
// straight toward its navigation target, at the navigation speed times its movement speed attribute.
package net.minecraft;

public class class_1314 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1333 lookControl = new class_1333();
    private final class_1408 navigation = new class_1408();

    protected class_1314(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() { return new class_5132.class_5133(); }

    protected void method_5959() {}
    public void method_5971() {}
    public class_1333 method_5988() { return lookControl; }
    public class_1408 method_5942() { return navigation; }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6201.method_6275();
        class_1297 target = navigation.target;
        if (target == null || target.method_31481()) return;
        double distance = method_5739(target);
        double step = Math.min(distance, navigation.speed * method_5864().attributes.method_26864(class_5134.field_23719));
        if (distance == 0) return;
        double f = step / distance;
        method_24203(method_23317() + (target.method_23317() - method_23317()) * f,
                method_23318() + (target.method_23318() - method_23318()) * f,
                method_23321() + (target.method_23321() - method_23321()) * f);
    }
}
