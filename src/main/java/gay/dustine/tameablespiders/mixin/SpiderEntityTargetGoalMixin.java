/*
 * Changes the spider's player-targeting goal so that trusting spiders never start it, and players
 * holding a taming item are neither chosen nor kept as targets. method_6264 is checked at its head
 * for trust and at its return for tempting, and method_6266 repeats the tempting check on every
 * continuation.
 */
package gay.dustine.tameablespiders.mixin;

import gay.dustine.tameablespiders.ModSpiderEntity;

import java.util.Optional;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1400;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net/minecraft/class_1628$class_1631")
public abstract class SpiderEntityTargetGoalMixin<T extends class_1309> extends class_1400<T> {
	public SpiderEntityTargetGoalMixin(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
		super(mob, targetClass, checkVisibility);
	}

	@Unique
	private boolean isTempting(class_1309 entity) {
		// True only for a player for whom method_24520 holds with IS_SPIDER_TAMING.
		return (entity instanceof class_1657 player) && player.method_24520(ModSpiderEntity.IS_SPIDER_TAMING);
	}

	@Override
	public boolean method_6266() {
		// The mob's method_5968 is preferred and field_6664 is the fallback; a null result fails
		// the instanceof, so it does not count as tempting.
		class_1309 livingEntity = Optional.ofNullable(this.field_6660.method_5968()).orElse(this.field_6664);
		return !isTempting(livingEntity) && super.method_6266();
	}


	/**
	 * Trusting spiders never start targeting.
	 */
	@Inject(method = "method_6264", at = @At("HEAD"), cancellable = true)
	public void tameableSpiders$ignoreIfTrusting(
			CallbackInfoReturnable<Boolean> ci
	) {
		if (ModSpiderEntity.isTrusting(field_6660)) {
			ci.setReturnValue(false);
		}
	}

	@Inject(method = "method_6264", at = @At("RETURN"), cancellable = true)
	public void tameableSpiders$ignoreIfTempted(
			CallbackInfoReturnable<Boolean> ci
	) {
		// Only a true original result is changed, turning it to false when field_6644 is tempting.
		if (ci.getReturnValue() && isTempting(field_6644)) {
			ci.setReturnValue(false);
		}
	}
}
