// Stand-in for Minecraft 1.21.1's TemptGoal: starts when a player within ten blocks holds a tempting item.
package net.minecraft;

import java.util.function.Predicate;

public class class_1391 extends class_1352 {
    private final class_1314 mob;
    private final Predicate<class_1799> foodPredicate;

    /**
     * Speed and scaring are ignored here; Minecraft's goal walks the mob toward the player.
     */
    public class_1391(class_1314 entity, double speed, Predicate<class_1799> foodPredicate, boolean canBeScared) {
        this.mob = entity;
        this.foodPredicate = foodPredicate;
    }

    @Override
    public boolean method_6264() {
        return mob.method_37908().players.stream()
            .anyMatch(player -> player.method_5858(mob) <= 100.0 && player.method_24520(foodPredicate));
    }
}
