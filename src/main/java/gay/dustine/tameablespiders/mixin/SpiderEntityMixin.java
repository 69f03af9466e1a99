/*
 * Adds to the spider a tracked byte of extra flags holding a trusting bit and a saddled bit, and
 * builds feeding, taming, saddling, riding and fall handling on them. The byte is registered by
 * the method_5693 injection, read and written through getExtraFlag and setExtraFlag, and saved to
 * and loaded from NBT as "Trusting" and "Saddle". method_5992 heals a trusting spider, mounts a
 * player on a saddled one, or rolls to make an untrusting one trusting, sending status 41 or 40,
 * which method_5711 turns into particles. Riding methods take rotation and movement from the
 * controlling player.
 */
package gay.dustine.tameablespiders.mixin;

import gay.dustine.tameablespiders.ModSpiderEntity;
import gay.dustine.tameablespiders.SomewhatTameableSpiders;
import gay.dustine.tameablespiders.SpiderExtraFlag;

import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1391;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4135;
import net.minecraft.class_4174;
import net.minecraft.class_5134;
import net.minecraft.class_5146;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1628.class)
public abstract class SpiderEntityMixin extends class_1588 implements class_5146 {

	public SpiderEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Shadow
	public abstract void method_7166(boolean climbing);

	protected boolean method_23734() {
		return !isTrusting();
	}

	@Override
	public class_1309 method_5642() {
		// A player passenger controls the spider only when method_5987 is false and the saddled
		// flag is set; otherwise the superclass decides.
		return (!this.method_5987() && this.method_6725() && this.method_31483() instanceof class_1657 playerEntity) ? playerEntity : super.method_5642();
	}

	@Unique
	protected boolean getExtraFlag(@NotNull SpiderExtraFlag flag) {
		// Masks the tracked byte with this flag's bit, so any nonzero result means set.
		return (this.field_6011.method_12789(ModSpiderEntity.EXTRA_SPIDER_FLAGS) & flag.getValue()) != 0;
	}

	@Unique
	protected void setExtraFlag(SpiderExtraFlag flag, boolean value) {
		// Reads the whole byte and writes it back, so the other flag's bit is kept: OR sets this
		// bit, AND with its complement clears it, and the cast is needed because Java widens the
		// byte to int.
		byte flags = this.field_6011.method_12789(ModSpiderEntity.EXTRA_SPIDER_FLAGS);
		if (value) {
			this.field_6011.method_12778(ModSpiderEntity.EXTRA_SPIDER_FLAGS, (byte) (flags | flag.getValue()));
		} else {
			this.field_6011.method_12778(ModSpiderEntity.EXTRA_SPIDER_FLAGS, (byte) (flags & ~flag.getValue()));
		}
	}

	public boolean method_5931(class_1657 player) {
		// Requires trust, method_5934 false and method_5968 null.
		return getExtraFlag(SpiderExtraFlag.TRUSTING)
				&& !method_5934()
				&& method_5968() == null;
	}

	public boolean method_6765() {
		// Needs trust, a null method_5968, and an entity type in the CAN_EQUIP_SADDLE tag.
		return getExtraFlag(SpiderExtraFlag.TRUSTING)
				&& method_5968() == null
				&& method_5864().method_20210(SomewhatTameableSpiders.CAN_EQUIP_SADDLE);
	}

	public void method_6576(@Nullable class_3419 soundCategory) {
		// The flag is set even with a null category; the category only decides whether the sound
		// plays.
		setSaddled(true);
		if (soundCategory != null) {
			this.method_37908().method_43129(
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
		return this.getExtraFlag(SpiderExtraFlag.SADDLED);
	}

	@Unique
	public void setSaddled(boolean saddled) {
		this.setExtraFlag(SpiderExtraFlag.SADDLED, saddled);
	}

	@Unique
	public boolean isTrusting() {
		return this.getExtraFlag(SpiderExtraFlag.TRUSTING);
	}

	@Unique
	public void setTrusting(boolean trusting) {
		this.setExtraFlag(SpiderExtraFlag.TRUSTING, trusting);
	}

	@Override
	public void method_5652(class_2487 nbt) {
		// The base data is written first, then both flags as booleans under the keys that
		// method_5749 reads back.
		super.method_5652(nbt);
		nbt.method_10556("Trusting", this.isTrusting());
		nbt.method_10556("Saddle", this.method_6725());
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.setTrusting(nbt.method_10577("Trusting"));
		this.setSaddled(nbt.method_10577("Saddle"));
	}

	public boolean method_5974(double distanceSquared) {
		// Ignores the distance and depends only on the trusting flag.
		return !isTrusting();
	}

	@Unique
	public boolean isTamingItem(@NotNull class_1799 stack) {
		return ModSpiderEntity.IS_SPIDER_TAMING.method_8093(stack);
	}

	@Unique
	public boolean isBreedingItem(@NotNull class_1799 stack) {
		return stack.method_31573(ModSpiderEntity.SPIDER_FOOD);
	}

	@Unique
	private void onUsingDrinkContainingBottle(class_1657 player, @NotNull class_1799 itemStack) {
		// Gives a new field_8469 stack only for items in the DRINK_CONTAINING_BOTTLE tag and when
		// method_7337 is false; if the inventory insert fails, the stack goes to method_7328
		// instead.
		if (itemStack.method_31573(SomewhatTameableSpiders.DRINK_CONTAINING_BOTTLE) && !player.method_7337()) {
			class_1799 resultItemStack = new class_1799(class_1802.field_8469);
			if (!player.method_31548().method_7394(resultItemStack)) {
				player.method_7328(resultItemStack, false);
			}
		}
	}

	@Override
	public class_1269 method_5992(@NotNull class_1657 player, class_1268 hand) {
		class_1799 itemStack = player.method_5998(hand);
		class_1792 item = itemStack.method_7909();
		if (this.isTrusting()) {
			// Food is accepted only while method_6032 is below method_6063; otherwise a taming or
			// breeding item falls through to the mount check.
			if ((this.isTamingItem(itemStack) || this.isBreedingItem(itemStack))
					&& this.method_6032() < this.method_6063()) {
				// State changes happen only when field_9236 is false, but both sides return
				// method_29236(field_9236), so the interaction counts as handled on both.
				if (!this.method_37908().field_9236) {
					if (this.isTamingItem(itemStack)) {
						// A taming item first stops every goal listed by field_6185 before
						// feeding.
						for (class_4135 goal : this.field_6185.method_35115()) {
							goal.method_6270();
						}
					}
					this.onUsingDrinkContainingBottle(player, itemStack);
					this.method_18866(this.method_5770(), itemStack);
					class_4174 foodComponent = item.method_19264();
					// Heals by the item's food component value, or by 1.0 for an item without one.
					float healAmount = foodComponent != null ? foodComponent.method_19230() : 1.0f;
					this.method_6025(healAmount);
				}
				return class_1269.method_29236(this.method_37908().field_9236);
			} else if (this.method_6725() && !this.method_5782() && !player.method_21823()) {
				if (!this.method_37908().field_9236) {
					// The player's yaw and pitch are set to the spider's before method_5804, so
					// the rider starts out facing the spider's way.
					player.method_36456(this.method_36454());
					player.method_36457(this.method_36455());
					player.method_5804(this);
				}

				return class_1269.method_29236(this.method_37908().field_9236);
			}
		} else if (this.isTamingItem(itemStack) && method_5968() == null) {
			if (!this.method_37908().field_9236) {
				this.onUsingDrinkContainingBottle(player, itemStack);
				if (!player.method_7337()) {
					itemStack.method_7934(1);
				}
				// 41 shows hearts, 40 shows smoke (see method_5711)
				if (this.field_5974.method_43048(6) == 0) {
					this.setTrusting(true);
					this.method_5772();
					this.method_37908().method_8421(this, (byte) 41);
				} else {
					this.method_37908().method_8421(this, (byte) 40);
				}
			}
			return class_1269.method_29236(this.method_37908().field_9236);
		}
		return super.method_5992(player, hand);
	}


	@Override
	public void method_5711(byte status) {
		// Handles the two statuses that method_5992 sends; any other value goes to the superclass.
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
		class_2400 particle = positive
				? class_2398.field_11201
				: class_2398.field_11251;

		// Spawns seven particles, each with velocity components of method_43059 scaled by 0.02.
		for (int i = 0; i < 7; i++) {
			double velocityX = this.field_5974.method_43059() * 0.02;
			double velocityY = this.field_5974.method_43059() * 0.02;
			double velocityZ = this.field_5974.method_43059() * 0.02;
			this.method_37908().method_8406(
					particle,
					this.method_23322(1.0),
					this.method_23319() + 0.5,
					this.method_23325(1.0),
					velocityX,
					velocityY,
					velocityZ
			);
		}
	}

	@Override
	protected void method_49481(class_1657 controllingPlayer, class_243 movementInput) {
		super.method_49481(controllingPlayer, movementInput);
		class_241 vec2f = getControlledRotation(controllingPlayer);
		this.method_5710(vec2f.field_1342, vec2f.field_1343);
		// Body, head and previous-yaw fields are all set to the new yaw, so the model turns along
		// with the rider.
		this.field_6283 = this.field_6241 = this.method_36454();
		this.field_5982 = this.field_6283;
	}

	@Unique
	protected class_241 getControlledRotation(@NotNull class_1309 controllingPassenger) {
		// The first component is the rider's pitch cut to a quarter, for example 40 becomes 10;
		// the second is the rider's yaw unchanged.
		return new class_241(controllingPassenger.method_36455() * 0.25f, controllingPassenger.method_36454());
	}

	protected class_243 method_49482(@NotNull class_1657 controllingPlayer, @NotNull class_243 movementInput) {
		// Uses only the player's field_6212 and field_6250 with zero vertical input; the
		// movementInput argument is ignored.
		return new class_243(controllingPlayer.field_6212, 0.0, controllingPlayer.field_6250);
	}

	protected float method_49485(class_1657 controllingPlayer) {
		// Half the field_23719 attribute: a value of 0.3 gives 0.15.
		return (float) (this.method_26825(class_5134.field_23719) * 0.5);
	}

	public boolean method_7076(class_1657 player) {
		// True for untrusting spiders, or for trusting ones whose method_5968 is not null.
		return !isTrusting() || this.method_5968() != null;
	}

	public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
		int damage = this.method_23329(fallDistance, damageMultiplier);
		// No damage means a false return without method_23328 running.
		if (damage <= 0) return false;

		// Trusting spiders and their passengers take no fall damage, yet method_23328 still runs
		// and true is returned.
		if (!isTrusting()) {
			this.method_5643(damageSource, damage);

			if (this.method_5782()) {
				for (class_1297 entity : this.method_5736()) {
					entity.method_5643(damageSource, damage);
				}
			}
		}

		this.method_23328();
		return true;
	}


	/**
	 * Spiders created on peaceful start out trusting.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	public void tameableSpiders$allowEggSpawnOnPeaceful(
			class_1299<? extends class_1588> entityType,
			class_1937 world,
			CallbackInfo ci
	) {
		if (world.method_8407() == class_1267.field_5801) {
			setTrusting(true);
		}
	}

	@Inject(method = "method_5693", at = @At("TAIL"))
	public void tameableSpiders$addExtraFlags(
			CallbackInfo ci
	) {
		// Registers the flags byte with 0, so both flags start clear until set.
		this.field_6011.method_12784(ModSpiderEntity.EXTRA_SPIDER_FLAGS, (byte) 0);
	}

	@Inject(method = "method_5959", at = @At("TAIL"))
	public void tameableSpiders$addCustomGoals(
			CallbackInfo ci
	) {
		// Adds a class_1391 goal at priority 4 with speed 1.0 that uses the IS_SPIDER_TAMING
		// predicate.
		this.field_6201.method_6277(4, new class_1391(this, 1.0, ModSpiderEntity.IS_SPIDER_TAMING, false));
	}

	@Inject(method = "method_5773", at = @At("TAIL"))
	public void tameableSpiders$riddenTick(
			CallbackInfo ci
	) {
		// When field_9236 is true and a player controls the spider, method_7166 is fed field_5976
		// every tick.
		if (this.method_37908().field_9236 && this.method_5642() instanceof class_1657) {
			this.method_7166(this.field_5976);
		}
	}
}
