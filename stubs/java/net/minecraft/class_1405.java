// Stand-in for Minecraft 1.21.1's TrackTargetGoal.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660; // mob
    protected class_1309 field_6664; // target

    protected class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
    }

    /** Goes on while the mob's target, or else the goal's own, is alive. */
    @Override
    public boolean method_6266() {
        class_1309 target = field_6660.method_5968() != null ? field_6660.method_5968() : field_6664;
        // Only health is checked; Minecraft also checks range and visibility.
        if (target == null || target.method_6032() <= 0.0F) {
            return false;
        }
        field_6660.method_5980(target);
        return true;
    }

    @Override
    public void method_6269() {
        field_6664 = field_6660.method_5968();
    }

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
        field_6664 = null;
    }
}
