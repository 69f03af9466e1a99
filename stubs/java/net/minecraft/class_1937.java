// Stand-in for Minecraft 1.21.1's World: records what it is sent instead of showing or networking it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The entity, coordinates, speeds, volume and pitch passed in are dropped; only the status,
 * particle type or sound and category are kept.
 */
public class class_1937 {
    public final boolean field_9236; // isClient
    private final class_1267 difficulty;
    public final List<class_1657> players = new ArrayList<>();
    public final List<Byte> statuses = new ArrayList<>();
    public final List<class_2394> particles = new ArrayList<>();
    public final List<Map.Entry<class_3414, class_3419>> sounds = new ArrayList<>();
    public final List<class_1542> droppedItems = new ArrayList<>();

    public class_1937(boolean isClient, class_1267 difficulty) {
        this.field_9236 = isClient;
        this.difficulty = difficulty;
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    public void method_8421(class_1297 entity, byte status) {
        statuses.add(status);
    }

    public void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(parameters);
    }

    public void method_43129(class_1657 except, class_1297 source, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        sounds.add(Map.entry(sound, category));
    }
}
