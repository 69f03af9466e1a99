/*
 * Client-only entry point that registers SPIDER_SADDLE_LAYER with a model-data factory from
 * class_611 through Fabric's model layer registry.
 */
package gay.dustine.tameablespiders;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_611;

@Environment(EnvType.CLIENT)
public class SomewhatTameableSpidersClient implements ClientModInitializer {
    /**
     * Layer id spider with layer name saddle; code looking the layer up must use this same
     * constant.
     */
    public static final class_5601 SPIDER_SADDLE_LAYER = new class_5601(
        class_2960.method_60656("spider"), "saddle");

    @Override
    public void onInitializeClient() {
        EntityModelLayerRegistry.registerModelLayer(SPIDER_SADDLE_LAYER, class_611::method_32054);
    }
}
