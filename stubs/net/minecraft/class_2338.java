// Stand-in for Minecraft 1.20.1's BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10086(int n) { return new class_2338(method_10263(), method_10264() + n, method_10260()); }
    public class_2338 method_10084() { return method_10086(1); }
    public class_2338 method_10074() { return method_10086(-1); }

    /** x in the high 26 bits, z in the next 26, y in the low 12. */
    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFF) << 38 | ((long) method_10260() & 0x3FFFFFF) << 12 | method_10264() & 0xFFF;
    }

    public static class_2338 method_10092(long key) { return new class_2338((int) (key >> 38), (int) (key << 52 >> 52), (int) (key << 26 >> 38)); }
}
