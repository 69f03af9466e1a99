// Stand-in for Minecraft 1.21.1's LivingEntity: health, hands, food, falls and ridden travel.
package net.minecraft;

import java.util.function.Predicate;

/**
 * Attribute values are the type's fixed numbers with no modifiers; method_5643 only lowers health,
 * with none of the game's armor, invulnerability or death handling; method_60492 only uses up one
 * item, without the game's sound and food effects; and method_6091 just sets velocity from the
 * ridden input, never moving the entity.
 */
public abstract class class_1309 extends class_1297 {
    private static final class_3414 FALL_SOUND = new class_3414(class_2960.method_60656("block.stone.fall"));
    public float field_6212; // sidewaysSpeed
    public float field_6250; // forwardSpeed
    public float field_6241; // headYaw
    public float field_6283; // bodyYaw
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    public double method_45325(class_6880<class_1320> attribute) {
        return method_5864().attributes.get(attribute);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    public void method_6025(float amount) {
        if (health > 0.0F) {
            method_6033(health + amount);
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        method_6033(health - amount);
        return true;
    }

    @Override
    public void method_5711(byte status) {
        if (status == 60) { // death: puffs of smoke
            for (int i = 0; i < 20; i++) {
                method_37908().method_8406(class_2398.field_11203, method_23322(1.0), method_23319(), method_23325(1.0), 0, 0, 0);
            }
        }
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public boolean method_24520(Predicate<class_1799> predicate) {
        return predicate.test(hands[0]) || predicate.test(hands[1]);
    }

    public boolean method_56992() {
        return false;
    }

    /** Eats the stack's food, using one item up; a stack without food is left as it is. */
    public class_1799 method_60492(class_1937 world, class_1799 stack) {
        if (stack.method_57824(class_9334.field_50075) != null) {
            stack.method_57008(1, this);
        }
        return stack;
    }

    /** Falls of three blocks or less deal nothing. */
    protected int method_23329(float fallDistance, float damageMultiplier) {
        return (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
    }

    protected void method_23328() {
        method_37908().method_43129(null, this, FALL_SOUND, class_3419.field_15254, 1.0F, 1.0F);
    }

    /** Moves the entity; with a controlling player, by the player's input, as a ridden mount does. */
    public void method_6091(class_243 movementInput) {
        if (method_5642() instanceof class_1657 player) {
            class_243 input = method_49482(player, movementInput);
            method_49481(player, input);
            float speed = method_49485(player);
            method_18799(new class_243(input.field_1352 * speed, input.field_1351 * speed, input.field_1350 * speed));
        }
    }

    protected void method_49481(class_1657 controllingPlayer, class_243 movementInput) {
    }

    protected class_243 method_49482(class_1657 controllingPlayer, class_243 movementInput) {
        return movementInput;
    }

    protected float method_49485(class_1657 controllingPlayer) {
        return (float) method_45325(class_5134.field_23719);
    }
}
