// Stand-in for Minecraft 1.21.1's EntityType, holding the type's default attribute values.
package net.minecraft;

import java.util.Map;

/**
 * Each type holds its own max health and movement speed here; in the game these come from the
 * default attribute registry, not the type.
 */
public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1628> field_6079 = new class_1299<>("minecraft:spider", 16.0, 0.3); // SPIDER
    public static final class_1299<class_1657> field_6097 = new class_1299<>("minecraft:player", 20.0, 0.1); // PLAYER
    private final String id;
    final Map<class_6880<class_1320>, Double> attributes;

    private class_1299(String id, double maxHealth, double movementSpeed) {
        this.id = id;
        this.attributes = Map.of(class_5134.field_23716, maxHealth, class_5134.field_23719, movementSpeed);
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return tag.contains(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
