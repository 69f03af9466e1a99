/*
 * Makes spiders tameable, rideable and allowed on peaceful by adding two bits, trusting and
 * saddled, to each spider's tracked data and letting those bits steer many overridden checks.
 * Feeding a taming item may set trusting; a trusting spider is then healed by food, can take a
 * saddle and, once saddled, carries the interacting player, who steers it. Both bits are saved to
 * and loaded from NBT, and the flag entry must be registered in method_5693 before any get or set
 * touches it. Status bytes 40 and 41 are sent from the server's interaction code to method_5711 to
 * show particles.
 */
package gay.dustine.tameablespiders.mixin;

import gay.dustine.tameablespiders.ModSpiderEntity;
import gay.dustine.tameablespiders.SomewhatTameableSpiders;
import gay.dustine.tameablespiders.SpiderExtraFlag;

import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1391;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;
import net.minecraft.class_5134;
import net.minecraft.class_5146;
import net.minecraft.class_9334;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The biggest mixin for Spiders themselves.
 * We add some custom behaviour and make Spiders tameable.
 */

@Mixin(class_1628.class)
public abstract class SpiderMixin extends class_1588 implements class_5146 {
    public SpiderMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Shadow
    public abstract void method_7166(boolean climbingWall);

    /**
     * Trusting spiders are allowed in peaceful.
     */
    protected boolean method_23734() {
        return !isTrusting();
    }

    @Override
    public @Nullable class_1309 method_5642() {
        // A player passenger takes control only when method_5987 is false and the spider is
        // saddled; otherwise the result is whatever the superclass returns.
        return !this.method_5987()
            && this.method_6725()
            && this.method_31483() instanceof class_1657 player
            ? player
            : super.method_5642();
    }

    @Unique
    protected boolean getExtraFlag(@NotNull SpiderExtraFlag flag) {
        // Tests one bit of the shared byte; for example, flags 0x02 against SADDLED 0x02 is
        // nonzero, so true.
        return (this.field_6011.method_12789(ModSpiderEntity.EXTRA_SPIDER_FLAGS) & flag.getValue()) != 0;
    }

    @Unique
    protected void setExtraFlag(SpiderExtraFlag flag, boolean set) {
        // Read-modify-write keeps the other bit intact: setting SADDLED on 0x01 gives 0x03, and
        // clearing TRUSTING on 0x03 gives 0x03 & ~0x01 = 0x02. The cast back to byte is needed
        // because the tracked value is a Byte.
        var flags = this.field_6011.method_12789(ModSpiderEntity.EXTRA_SPIDER_FLAGS);
        if (set) {
            this.field_6011.method_12778(ModSpiderEntity.EXTRA_SPIDER_FLAGS, (byte) (flags | flag.getValue()));
        } else {
            this.field_6011.method_12778(ModSpiderEntity.EXTRA_SPIDER_FLAGS, (byte) (flags & ~flag.getValue()));
        }
    }

    public boolean method_5931() {
        // True only for a trusting spider with no target from method_5968 and with method_60953
        // false.
        return getExtraFlag(SpiderExtraFlag.TRUSTING) &&
            !this.method_60953() && this.method_5968() == null;
    }

    public boolean method_6765() {
        // Saddling needs trust, no target and an entity type listed in the
        // minecraft:can_equip_saddle tag, so a type left out of that tag always gets false here.
        return getExtraFlag(SpiderExtraFlag.TRUSTING) &&
            this.method_5968() == null &&
            this.method_5864().method_20210(SomewhatTameableSpiders.CAN_EQUIP_SADDLE);
    }

    public void method_6576(class_1799 stack, @Nullable class_3419 soundCategory) {
        // The stack argument is never read and only the saddled bit changes; a null sound category
        // saddles without playing a sound.
        setSaddled(true);
        if (soundCategory != null) {
            method_37908()
                .method_43129(
                    null,
                    this,
                    class_3417.field_14824,
                    soundCategory,
                    0.5F,
                    1.0F
                );
        }
    }

    public boolean method_6725() {
        // method_5642 and the riding branch of method_5992 both depend on this bit.
        return getExtraFlag(SpiderExtraFlag.SADDLED);
    }

    @Unique
    public void setSaddled(boolean saddled) {
        setExtraFlag(SpiderExtraFlag.SADDLED, saddled);
    }

    @Unique
    public boolean isTrusting() {
        return getExtraFlag(SpiderExtraFlag.TRUSTING);
    }
    @Unique
    public void setTrusting(boolean trusting) {
        setExtraFlag(SpiderExtraFlag.TRUSTING, trusting);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The key names must match the ones read back in method_5749.
        nbt.method_10556("Trusting", isTrusting());
        nbt.method_10556("Saddle", method_6725());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Runs after super so the base data is loaded first; these setters write into tracked
        // data, so the entry from method_5693 must already exist.
        this.setTrusting(nbt.method_10577("Trusting"));
        this.setSaddled(nbt.method_10577("Saddle"));
    }

    public boolean method_5974(double distanceSquared) {
        // The distance is ignored: untrusting spiders qualify at any distance and trusting ones
        // never do.
        return !isTrusting();
    }

    @Unique
    public boolean isTamingItem(@NotNull class_1799 stack) {
        return ModSpiderEntity.IS_SPIDER_TAMING.method_8093(stack);
    }

    @Unique
    public boolean isBreedingItem(@NotNull class_1799 stack) {
        // Breeding items come from the spider_food item tag, so which foods work is set by tag
        // data rather than by code.
        return stack.method_31573(ModSpiderEntity.SPIDER_FOOD);
    }

    @Unique
    private void onUsingDrinkContainingBottle(class_1657 player, @NotNull class_1799 itemStack) {
        // Gives back a field_8469 stack for items in the bottle tag. It must run before the stack
        // is used up, because an emptied stack no longer matches the tag. Nothing is given while
        // method_56992 is true, and when the inventory insert fails the item goes to method_7328
        // instead.
        if (itemStack.method_31573(SomewhatTameableSpiders.DRINK_CONTAINING_BOTTLE)) {
            if (!player.method_56992()) {
                class_1799 resultItemStack = new class_1799(class_1802.field_8469);
                if (!player.method_31548().method_7394(resultItemStack)) {
                    player.method_7328(resultItemStack, false);
                }
            }
        }
    }

    @Override
    public @NotNull class_1269 method_5992(@NotNull class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);

        // For trusting spiders, feeding takes priority over riding and only works below full
        // health, so at full health a food item falls through to the riding check.
        if (this.isTrusting()) {
            if ((this.isTamingItem(itemStack) || this.isBreedingItem(itemStack))
                && this.method_6032() < this.method_6063()
            ) {
                // Only the server changes state; both sides return a result built from field_9236
                // so the client and server agree on the outcome.
                if (!this.method_37908().field_9236) {
                    // Stop all running target goals when fed a taming item
                    if (this.isTamingItem(itemStack)) {
                        // Every goal running in field_6185 is stopped, not only those aimed at
                        // this player.
                        for (var goal : this.field_6185.method_35115()) {
                            goal.method_6270();
                        }
                    }

                    this.onUsingDrinkContainingBottle(player, itemStack);
                    class_4174 foodComponent = itemStack.method_57824(class_9334.field_50075);
                    // The heal amount is the food component's comp_2491 value, for example 4 for a
                    // component reporting 4; an item without a food component heals 1.0.
                    float heal = foodComponent != null ? foodComponent.comp_2491() : 1.0f;
                    // Eaten after the bottle and food checks, which the last item's emptied stack would fail
                    this.method_60492(this.method_5770(), itemStack);

                    // Uses the heal amount read before eating, so it still applies after the stack
                    // has been emptied.
                    this.method_6025(heal);
                }

                return class_1269.method_29236(this.method_37908().field_9236);
            } else {
                // Riding needs the saddle, no current passengers and method_21823 false for the
                // player; the player is turned to the spider's yaw and pitch before mounting.
                if (this.method_6725()
                    && !this.method_5782()
                    && !player.method_21823()
                ) {
                    if (!this.method_37908().field_9236) {
                        player.method_36456(this.method_36454());
                        player.method_36457(this.method_36455());
                        player.method_5804(this);
                    }
                    return class_1269.method_29236(this.method_37908().field_9236);
                }
                // Any other item or situation goes to the superclass interaction.
                return super.method_5992(player, hand);
            }
        } else if (this.isTamingItem(itemStack) && this.method_5968() == null) {
            if (!this.method_37908().field_9236) {
                // Check for a returned bottle before the stack may be used up
                this.onUsingDrinkContainingBottle(player, itemStack);
                // One item is spent on every attempt, whether or not taming succeeds.
                itemStack.method_57008(1, player);
                // Taming succeeds only when the draw with bound 6 returns 0; success also calls
                // method_5772 and method_5971 and broadcasts status 41, while failure broadcasts
                // 40.
                if (this.field_5974.method_43048(6) == 0) {
                    this.setTrusting(true);

                    this.method_5772();
                    this.method_5971();
                    this.method_37908().method_8421(this, (byte) 41);
                } else {
                    this.method_37908().method_8421(this, (byte) 40);
                }
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        } else {
            return super.method_5992(player, hand);
        }
    }

    @Override
    public void method_5711(byte status) {
        // Handles the two status bytes sent from method_5992; every other value goes to the
        // superclass.
        if (status == 41) {
            this.showEmoteParticle(true);
        } else if (status == 40) {
            this.showEmoteParticle(false);
        } else {
            super.method_5711(status);
        }
    }

    @Unique
    private void showEmoteParticle(boolean positive) {
        // field_11201 is used on success and field_11251 on failure.
        class_2394 parameters = positive ? class_2398.field_11201 : class_2398.field_11251;

        // Spawns seven particles, each with three independent random velocity components scaled by
        // 0.02, half a block above method_23319 and at offsets taken from method_23322 and
        // method_23325.
        for (int i = 0; i < 7; ++i) {
            double velocityX = this.field_5974.method_43059() * 0.02;
            double velocityY = this.field_5974.method_43059() * 0.02;
            double velocityZ = this.field_5974.method_43059() * 0.02;
            this.method_37908().method_8406(
                parameters,
                this.method_23322(1.0),
                this.method_23319() + 0.5,
                this.method_23325(1.0),
                velocityX, velocityY, velocityZ
            );
        }
    }

    @Override
    protected void method_49481(class_1657 controllingPlayer, class_243 movementInput) {
        // After the superclass steps the ridden movement, the spider takes the rider's rotation,
        // and field_6241, field_6283 and field_5982 are all pinned to the new yaw so they cannot
        // lag behind it.
        super.method_49481(controllingPlayer, movementInput);
        class_241 vec2f = this.getControlledRotation(controllingPlayer);
        this.method_5710(vec2f.field_1342, vec2f.field_1343);
        this.field_6241 = this.field_6283 = this.field_5982 = this.method_36454();
    }

    @Unique
    protected class_241 getControlledRotation(@NotNull class_1309 controllingPassenger) {
        // Pitch is damped to a quarter while yaw is copied, so a rider with pitch 40 and yaw 90
        // gives pitch 10 and yaw 90.
        return new class_241(controllingPassenger.method_36455() * 0.25f, controllingPassenger.method_36454());
    }

    protected @NotNull class_243 method_49482(@NotNull class_1657 controllingPlayer, @NotNull class_243 movementInput) {
        // Movement comes from the rider's field_6212 and field_6250 with a zero vertical part; the
        // movementInput argument is not used.
        return new class_243(controllingPlayer.field_6212, 0.0, controllingPlayer.field_6250);
    }

    protected float method_49485(class_1657 controllingPlayer) {
        // Ridden speed is half the field_23719 attribute, so an attribute value of 0.3 gives 0.15.
        return (float)(this.method_45325(class_5134.field_23719) * 0.5);
    }

    public boolean method_7076(class_1657 player) {
        // True for untrusting spiders and for trusting ones that currently have a target.
        return !isTrusting() || this.method_5968() != null;
    }

    /**
     * Trusting spiders and their passengers take no fall damage.
     */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // A computed damage of zero or less returns false, without hurting anyone and without
        // calling method_23328.
        int damage = this.method_23329(fallDistance, damageMultiplier);
        if (damage <= 0) {
            return false;
        }
        // Untrusting spiders hurt themselves and each passenger by the same amount; trusting ones
        // skip the damage but still call method_23328 and return true.
        if (!isTrusting()) {
            this.method_5643(damageSource, damage);
            if (this.method_5782()) {
                for (var entity : this.method_5736()) {
                    entity.method_5643(damageSource, damage);
                }
            }
        }
        this.method_23328();
        return true;
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    public void tameableSpiders$allowEggSpawnOnPeaceful(class_1299<? extends class_1588> entityType, class_1937 world, CallbackInfo ci) {
        // A spider built in a world whose difficulty is field_5801 starts out trusting, which also
        // makes method_23734 return false.
        if (world.method_8407() == class_1267.field_5801) {
            this.setTrusting(true);
        }
    }


    @Inject(method = "method_5693", at = @At("TAIL"))
    public void tameableSpiders$addExtraFlags(class_2945.class_9222 builder, CallbackInfo ci) {
        // Adds the flag byte with both bits clear; every getExtraFlag and setExtraFlag call relies
        // on this entry existing.
        builder.method_56912(ModSpiderEntity.EXTRA_SPIDER_FLAGS, (byte) 0x00);
    }

    /**
     * Spiders follow players holding a taming item.
     */
    @Inject(method = "method_5959", at = @At("TAIL"))
    public void tameableSpiders$addCustomGoals(CallbackInfo ci) {
        // Uses the same IS_SPIDER_TAMING ingredient as feeding, so changing the taming item
        // changes both the following behaviour and taming.
        this.field_6201.method_6277(
            4,
            new class_1391(
                this,
                1.0,
                ModSpiderEntity.IS_SPIDER_TAMING,
                false
            )
        );
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    public void tameableSpiders$riddenTick(CallbackInfo ci) {
        // On the client only, and only while a player controls the spider, the climbing state is
        // set from field_5976 after each tick.
        if (this.method_37908().field_9236 && this.method_5642() instanceof class_1657) {
            this.method_7166(this.field_5976);
        }
    }

}
