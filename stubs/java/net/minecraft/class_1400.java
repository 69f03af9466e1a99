// Stand-in for Minecraft 1.21.1's ActiveTargetGoal: targets the nearest player of the target class.
package net.minecraft;

/**
 * Picks the nearest player of the class at any range on every call, skipping the game's random
 * start chance and its range and sight checks.
 */
public class class_1400<T extends class_1309> extends class_1405 {
    private final Class<T> targetClass;
    protected class_1309 field_6644; // targetEntity

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        super(mob, checkVisibility);
        this.targetClass = targetClass;
    }

    @Override
    public boolean method_6264() {
        field_6644 = null;
        double nearest = Double.MAX_VALUE;
        for (class_1657 player : field_6660.method_37908().players) {
            double distance = player.method_5858(field_6660);
            if (targetClass.isInstance(player) && distance < nearest) {
                nearest = distance;
                field_6644 = player;
            }
        }
        return field_6644 != null;
    }

    @Override
    public void method_6269() {
        field_6660.method_5980(field_6644);
        super.method_6269();
    }
}
