// Stand-in for Minecraft 1.20.1's EntityRendererFactory and its Context, which bakes registered model layers.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1314> {
    class_927<T, ?> create(class_5618 context);

    class class_5618 {
        public class_630 method_32167(class_5601 layer) {
            if (!layer.equals(class_5602.field_27577) && EntityModelLayerRegistry.createModelData(layer) == null) {
                throw new IllegalArgumentException("No model for layer " + layer);
            }
            return new class_630(layer);
        }
    }
}
