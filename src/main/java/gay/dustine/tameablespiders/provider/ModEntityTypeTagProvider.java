/*
 * Generates the entity-type tag SomewhatTameableSpiders.CAN_EQUIP_SADDLE during data generation,
 * with class_1299.field_6079 as its single entry; FabricTagProvider calls method_10514 once the
 * registry lookup future completes.
 */
package gay.dustine.tameablespiders.provider;

import gay.dustine.tameablespiders.SomewhatTameableSpiders;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1299;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

@Environment(EnvType.CLIENT)
public class ModEntityTypeTagProvider extends FabricTagProvider<class_1299<?>> {
    public ModEntityTypeTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        // class_7924.field_41266 selects the entity-type registry, which decides where the tag
        // file is written and which entries it accepts.
        super(output, class_7924.field_41266, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        getOrCreateTagBuilder(SomewhatTameableSpiders.CAN_EQUIP_SADDLE)
                .add(class_1299.field_6079);
    }
}
