// Stand-in for Minecraft 1.21.1's Item: an id and its default components.
package net.minecraft;

import java.util.Map;

public class class_1792 implements class_1935 {
    private final String id;
    final Map<class_9331<?>, Object> components;

    public class_1792(String id, Map<class_9331<?>, Object> components) {
        this.id = id;
        this.components = components;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** The game's call when a player uses this item on an entity that did not take the interaction. */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public String toString() {
        return id;
    }
}
