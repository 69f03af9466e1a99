// Stand-in for Fabric API's FabricDataGenerator: packs of tag providers, run into one output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final Path outputPath;
    private final List<FabricTagProvider<?>> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputPath) {
        this.outputPath = outputPath;
    }

    public Pack createPack() {
        return new Pack();
    }

    public void run() throws IOException {
        for (FabricTagProvider<?> provider : providers) {
            provider.run();
        }
    }

    public final class Pack {
        public <T extends FabricTagProvider<?>> T addProvider(RegistryDependentFactory<T> factory) {
            // Every provider gets an already completed future holding an anonymous lookup. Fabric
            // API instead completes this future with the game's registries.
            T provider = factory.create(new FabricDataOutput(outputPath),
                CompletableFuture.completedFuture(new class_7225.class_7874() {}));
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
