// Stand-in for Minecraft 1.20.1's PlayerEntityModel.
package net.minecraft;

public class class_591<T extends class_1309> {
    public final class_630 root;

    public class_591(class_630 root, boolean thinArms) { this.root = root; }

    /**
     * Returns empty model data and ignores both arguments, while Minecraft builds the player
     * model's parts.
     */
    public static class_5609 method_32028(class_5605 dilation, boolean slim) { return new class_5609(); }
}
