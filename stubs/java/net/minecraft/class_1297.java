// Stand-in for Minecraft 1.21.1's Entity: data tracker, rotation, position, riding and NBT hooks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Saving and loading here only call the subclass hooks method_5652 and method_5749, whereas the
 * game's Entity also writes and reads position, motion and id around them; method_5804 always
 * mounts and returns true, without the game's riding checks; and the random particle positions act
 * as if the entity were one block wide and tall, where the game scales these offsets by the
 * entity's width and height.
 */
public abstract class class_1297 {
    public final class_5819 field_5974 = new class_5819(); // random
    protected final class_2945 field_6011; // dataTracker
    public boolean field_5976; // horizontalCollision
    public float field_5982; // prevYaw
    private final class_1299<?> type;
    private final class_1937 world;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    private float yaw;
    private float pitch;
    private double x;
    private double y;
    private double z;
    private class_243 velocity = class_243.field_1353;
    private boolean sneaking;
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1937 method_5770() {
        return world;
    }

    public void method_5773() {
    }

    public void method_5711(byte status) {
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public void method_5710(float yaw, float pitch) {
        method_36456(yaw % 360.0F);
        method_36457(pitch % 360.0F);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_5858(class_1297 other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public double method_23322(double widthScale) {
        return x + (2.0 * field_5974.nextDouble() - 1.0) * widthScale;
    }

    public double method_23319() {
        return y + field_5974.nextDouble();
    }

    public double method_23325(double widthScale) {
        return z + (2.0 * field_5974.nextDouble() - 1.0) * widthScale;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean method_5804(class_1297 vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public void method_5772() {
        passengers.forEach(passenger -> passenger.vehicle = null);
        passengers.clear();
    }

    public Iterable<class_1297> method_5736() {
        List<class_1297> all = new ArrayList<>();
        for (class_1297 passenger : passengers) {
            all.add(passenger);
            passenger.method_5736().forEach(all::add);
        }
        return all;
    }

    public class_1309 method_5642() {
        return null;
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    /** The game's save: writes the entity's data into the compound. */
    public class_2487 method_5647(class_2487 nbt) {
        method_5652(nbt);
        return nbt;
    }

    /** The game's load: reads the entity's data from the compound. */
    public void method_5651(class_2487 nbt) {
        method_5749(nbt);
    }
}
