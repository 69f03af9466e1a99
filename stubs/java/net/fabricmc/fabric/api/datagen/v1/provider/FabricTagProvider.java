// Stand-in for Fabric API's FabricTagProvider: writes each configured tag as the game lays tags out.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2474;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;

public abstract class FabricTagProvider<T> extends class_2474<T> {
    private final FabricDataOutput output;
    private final class_5321<T> registryKey;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

    public FabricTagProvider(FabricDataOutput output, class_5321<T> registryKey,
                             CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registryKey = registryKey;
        this.registriesFuture = registriesFuture;
    }

    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, key -> new FabricTagBuilder());
    }

    /** Configures the tags, then writes each to data/<namespace>/tags/<registry folder>/<path>.json. */
    public void run() throws IOException {
        method_10514(registriesFuture.join());
        for (Map.Entry<class_6862<T>, FabricTagBuilder> tag : builders.entrySet()) {
            class_2960 id = tag.getKey().id();
            Path file = output.getPath().resolve("data/" + id.namespace() + "/tags/" + registryKey.tagFolder()
                + "/" + id.path() + ".json");
            JsonObject json = new JsonObject();
            json.add("values", tag.getValue().values);
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        }
    }

    public final class FabricTagBuilder {
        private final JsonArray values = new JsonArray();

        /** Adds an element by its id (the stand-in game's items and entity types print their ids). */
        public FabricTagBuilder add(T element) {
            // This stub writes element.toString(), while Fabric API's builder records the
            // element's registry key. The output here matches the real one only while toString
            // prints that id.
            values.add(new JsonPrimitive(element.toString()));
            return this;
        }

        public FabricTagBuilder addOptionalTag(class_2960 id) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", "#" + id);
            entry.addProperty("required", false);
            values.add(entry);
            return this;
        }
    }
}
