// Stand-in for Minecraft 1.20.1's WanderAroundFarGoal; the stand-in has no pathfinding, so it never starts.
package net.minecraft;

public class class_1394 extends class_1352 {
    public class_1394(class_1314 mob, double speed) {}
}
