/*
 * Registers the mod's tag providers for data generation. It creates one pack and adds an item-tag
 * provider and an entity-type-tag provider to it. Each is passed as a constructor reference, which
 * the pack calls with its output folder and registry lookup.
 */
package gay.dustine.tameablespiders;

import gay.dustine.tameablespiders.provider.ModEntityTypeTagProvider;
import gay.dustine.tameablespiders.provider.ModItemTagProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Datagen entrypoint: generates the mod's item and entity type tags.
 */
public class SomewhatTameableSpidersDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(ModItemTagProvider::new);
        pack.addProvider(ModEntityTypeTagProvider::new);
    }
}
