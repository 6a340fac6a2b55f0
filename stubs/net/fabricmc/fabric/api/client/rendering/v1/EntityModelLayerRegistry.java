// Stand-in for Fabric API's EntityModelLayerRegistry (net.fabricmc.fabric.api.client.rendering.v1): the model data
// behind each mod model layer.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_5601;
import net.minecraft.class_5607;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only records providers, exposed by getProviders; Fabric API feeds them into model loading.
 */
public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> PROVIDERS = new LinkedHashMap<>();

    public static void registerModelLayer(class_5601 layer, TexturedModelDataProvider provider) {
        PROVIDERS.put(layer, provider);
    }

    public static Map<class_5601, TexturedModelDataProvider> getProviders() { return PROVIDERS; }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }

    private EntityModelLayerRegistry() {}
}
