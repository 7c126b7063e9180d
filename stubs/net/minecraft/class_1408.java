// Stand-in for Minecraft 1.20.1's EntityNavigation: keeps the target the mob moves straight toward.
package net.minecraft;

public class class_1408 {
    class_1297 target;
    double speed;

    public boolean method_6335(class_1297 entity, double speed) {
        target = entity;
        this.speed = speed;
        return true;
    }

    public void method_6340() { target = null; }
}
