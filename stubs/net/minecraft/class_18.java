// Stand-in for Minecraft 1.20.1's PersistentState: data kept in a world's save. The stand-in saves no world, so
// markDirty, which asks for the next save to write it, has nothing to do.
package net.minecraft;

public abstract class class_18 {
    public abstract class_2487 method_75(class_2487 nbt);
    public void method_80() {}
}
