// Stand-in for Minecraft 1.20.1's MinecraftClient: the host points its player and world at the server's.
package net.minecraft;

public class class_310 {
    public class_1657 field_1724;
    public class_1937 field_1687;
    private final class_1144 soundManager = new class_1144();

    public class_1144 method_1483() { return soundManager; }
}
