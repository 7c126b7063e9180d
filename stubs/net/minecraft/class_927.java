// Stand-in for Minecraft 1.20.1's MobEntityRenderer (with LivingEntityRenderer folded in).
package net.minecraft;

public abstract class class_927<T extends class_1314, M extends class_591<T>> {
    public final M field_4737;

    protected class_927(class_5617.class_5618 context, M model, float shadowRadius) { field_4737 = model; }

    public abstract class_2960 method_3931(T entity);

    protected boolean method_4071(T entity) { return false; }
}
