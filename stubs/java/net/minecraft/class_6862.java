// Stand-in for Minecraft 1.21.1's TagKey; reads its tag from data/<namespace>/tags/<folder>/<path>.json on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<T> registry, class_2960 id) {
    /** Tags are read once, as the game loads them at start. */
    private static final Map<String, Set<String>> LOADED = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<T> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /**
     * Unlike the real TagKey, which has no such method, this stub reads the tag's files itself on
     * first use.
     */
    boolean contains(String elementId) {
        return LOADED.computeIfAbsent(registry.tagFolder() + "/" + id, key -> entries(id.toString(), false))
            .contains(elementId);
    }

    /** The tag's element ids, following #tag references; a missing tag is empty unless required. */
    private Set<String> entries(String tag, boolean required) {
        String[] parts = tag.split(":", 2);
        String file = "data/" + parts[0] + "/tags/" + registry.tagFolder() + "/" + parts[1] + ".json";
        Set<String> found = new HashSet<>();
        try {
            List<URL> urls = Collections.list(class_6862.class.getClassLoader().getResources(file));
            if (required && urls.isEmpty()) {
                throw new IllegalStateException("Missing required tag " + tag);
            }
            for (URL url : urls) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    // Every file found is merged and a "replace" field is ignored, unlike the
                    // game, where replace drops earlier entries.
                    for (JsonElement value : new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("values")) {
                        JsonObject entry = value.isJsonObject() ? value.getAsJsonObject() : null;
                        String id = entry != null ? entry.get("id").getAsString() : value.getAsString();
                        boolean entryRequired = entry == null || !entry.has("required") || entry.get("required").getAsBoolean();
                        if (id.startsWith("#")) {
                            found.addAll(entries(id.substring(1), entryRequired));
                        } else {
                            found.add(id);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
