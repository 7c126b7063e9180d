// Stand-in for Minecraft 1.20.1's LookAtEntityGoal; it never starts here.
package net.minecraft;

public class class_1361 extends class_1352 {
    public class_1361(class_1314 mob, Class<? extends class_1309> targetType, float range) {}
}
