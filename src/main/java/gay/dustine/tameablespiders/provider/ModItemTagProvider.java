/*
 * Generates the item tag ModSpiderEntity.SPIDER_FOOD during data generation, filling it with one
 * item and one optional shared tag.
 */
package gay.dustine.tameablespiders.provider;

import gay.dustine.tameablespiders.ModSpiderEntity;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

@Environment(EnvType.CLIENT)
public class ModItemTagProvider extends FabricTagProvider<class_1792> {

    public ModItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, class_7924.field_41197, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        getOrCreateTagBuilder(ModSpiderEntity.SPIDER_FOOD)
                .add(class_1802.field_8511)
                .addOptionalTag(class_2960.method_43902("c", "foods/raw_meat"));
    }
}
