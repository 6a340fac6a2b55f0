// Stand-in for Minecraft's EntityRendererFactory (net.minecraft.client.render.entity.EntityRendererFactory).
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /** EntityRendererFactory.Context: builds the part tree of a model layer, the mods' layers first. */
    class class_5618 {
        public class_630 method_32167(class_5601 layer) {
            EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.getProviders().get(layer);
            class_5607 data = provider != null ? provider.createModelData() : class_5602.vanillaModelData(layer);
            if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
            return data.method_32109();
        }
    }
}
