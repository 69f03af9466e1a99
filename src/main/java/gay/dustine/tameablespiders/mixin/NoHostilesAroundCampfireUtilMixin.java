/*
 * Hooks another mod's hostility check so that a trusting spider is reported as not hostile, while
 * any other entity falls through to the original method. @Pseudo lets the mixin name a target
 * class that may be absent at runtime.
 */
package gay.dustine.tameablespiders.mixin;

import com.natamus.nohostilesaroundcampfire_common_fabric.util.Util;

import gay.dustine.tameablespiders.ModSpiderEntity;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(Util.class)
public abstract class NoHostilesAroundCampfireUtilMixin {
    @Inject(method = "entityIsHostile", at = @At("HEAD"), cancellable = true)
    private static void tameableSpiders$trustTrustingSpiders(class_1297 entity,
                                                             CallbackInfoReturnable<Boolean> ci) {
        // Setting the return value at HEAD cancels the call, so the original body never runs for
        // trusting spiders.
        if (ModSpiderEntity.isTrusting(entity)) {
            ci.setReturnValue(false);
        }
    }
}
