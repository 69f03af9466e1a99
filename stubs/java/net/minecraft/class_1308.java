// Stand-in for Minecraft 1.21.1's MobEntity: goals, target, persistence, leash and despawning.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355(); // goalSelector
    public final class_1355 field_6185 = new class_1355(); // targetSelector
    private class_1309 target;
    private class_1297 leashHolder;
    private boolean persistent;
    private boolean aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.field_9236) {
            method_5959();
        }
    }

    protected void method_5959() {
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_5971() {
        persistent = true;
    }

    public boolean method_5947() {
        return persistent;
    }

    public boolean method_5987() {
        return aiDisabled;
    }

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
    }

    public boolean method_60953() {
        return leashHolder != null;
    }

    public void attachLeash(class_1297 holder) {
        leashHolder = holder;
    }

    public boolean method_5931() {
        return true;
    }

    /** The game's call when a player uses an item on this mob. */
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    protected boolean method_23734() {
        return false;
    }

    public boolean method_5974(double distanceSquared) {
        return true;
    }

    /** Removes the mob on peaceful when it is not allowed there, else when it is far from every player. */
    public void method_5982() {
        if (method_37908().method_8407() == class_1267.field_5801 && method_23734()) {
            method_31472();
        } else if (!persistent) {
            method_37908().players.stream().mapToDouble(player -> player.method_5858(this)).min().ifPresent(distance -> {
                // Only far-range removal happens here; Minecraft also removes mobs beyond 32
                // blocks at random after a while.
                if (distance > 128 * 128 && method_5974(distance)) {
                    method_31472();
                }
            });
        }
    }
}
