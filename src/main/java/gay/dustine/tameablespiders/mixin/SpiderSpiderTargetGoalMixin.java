/*
 * Changes the spider's own target goal. Trusting spiders never start it, a start is vetoed when
 * field_6644 is a player holding the taming item, and a running goal stops once its target holds
 * that item. The start checks are injected at HEAD and RETURN of method_6264, while the continue
 * check is overridden outright.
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

/**
 * The spider's own target goal.
 * If the spider is trusting, we don't want it to retaliate. However, if it is tempted, we want it to drop the target.
 */

@Mixin(targets = "net/minecraft/class_1628$class_1631")
public abstract class SpiderSpiderTargetGoalMixin<T extends class_1309> extends class_1400<T> {
    public SpiderSpiderTargetGoalMixin(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        super(mob, targetClass, checkVisibility);
    }

    @Unique
    private boolean isTempting(class_1309 entity) {
        // Only players can tempt, through method_24520 against the IS_SPIDER_TAMING ingredient.
        if (entity instanceof class_1657 player) {
            return player.method_24520(ModSpiderEntity.IS_SPIDER_TAMING);
        }
        return false;
    }

    @Override
    public boolean method_6266() {
        // Takes the mob's current target and falls back to field_6664 when the mob has none.
        var livingEntity = Optional.ofNullable(this.field_6660.method_5968()).orElse(this.field_6664);
        return !isTempting(livingEntity)
            && super.method_6266();
    }

    @Inject(method = "method_6264", at = @At("HEAD"), cancellable = true)
    public void tameableSpiders$ignoreIfTrusting(CallbackInfoReturnable<Boolean> ci) {
        // Checked first, so a trusting spider never runs the original start logic.
        if (ModSpiderEntity.isTrusting(this.field_6660)) {
            ci.setReturnValue(false);
        }
    }

    @Inject(method = "method_6264", at = @At("RETURN"), cancellable = true)
    public void tameableSpiders$ignoreIfTempted(CallbackInfoReturnable<Boolean> ci) {
        // Only a true result is re-examined; a false start is left as it is.
        if (ci.getReturnValue()) {
            if (isTempting(this.field_6644)) {
                ci.setReturnValue(false);
            }
        }
    }
}
