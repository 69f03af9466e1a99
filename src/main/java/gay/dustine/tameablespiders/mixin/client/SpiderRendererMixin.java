/*
 * Adds a saddle layer to a mob renderer on the client by running extra code at the end of its
 * two-argument constructor. Four protected methods take the broader entity types, cast the
 * argument to class_1308 and defer to the parent's mob-typed methods.
 */
package gay.dustine.tameablespiders.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1628;
import net.minecraft.class_2960;
import net.minecraft.class_5146;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_611;
import net.minecraft.class_927;
import net.minecraft.class_949;
import net.minecraft.class_992;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_949.class)
public abstract class SpiderRendererMixin<T extends class_1628 & class_5146> extends class_927<T, class_611<T>> {
    /**
     * Exists only so the class compiles against its superclass; Mixin does not copy a mixin's
     * constructors into the target.
     */
    public SpiderRendererMixin(class_5617.class_5618 context, class_611<T> entityModel, float shadowRadius) {
        super(context, entityModel, shadowRadius);
    }

    /**
     * Runs at TAIL, after the target constructor finishes, so method_4038 already returns the
     * renderer's model when the layer is built; ctx and layer mirror the constructor's parameters
     * as Mixin requires.
     */
    @Inject(method = "<init>(Lnet/minecraft/class_5617$class_5618;Lnet/minecraft/class_5601;)V",
            at = @At("TAIL"))
    public void tameableSpiders$addSaddleFeature(class_5617.class_5618 ctx, class_5601 layer, CallbackInfo ci) {
        this.method_4046(new class_992(this, this.method_4038(), class_2960.method_43902("somewhat-tameable-spiders", "textures/entity/spider/spider_saddle.png")));
    }

    // Bridge the generic entity hooks to the mob-typed implementations of the parent renderer
    protected float method_55832(class_1309 livingEntity) {
        return super.method_55833((class_1308) livingEntity);
    }
    /**
     * Each bridge casts without a check, so an entity that is not a class_1308 throws
     * ClassCastException.
     */
    protected boolean method_4055(class_1309 livingEntity) {
        return super.method_4071((class_1308) livingEntity);
    }

    protected float method_55831(class_1297 entity) {
        return super.method_55833((class_1308) entity);
    }
    protected boolean method_3921(class_1297 entity) {
        return super.method_4071((class_1308) entity);
    }
}
