/*
 * Mixin into class_949 that runs only on the client: after the target's constructor finishes, it
 * adds one class_992 layer with a spider saddle texture from the somewhat-tameable-spiders
 * namespace, and it sends two inherited checks, method_4055 and method_3921, to the superclass
 * method_4071.
 */
package gay.dustine.tameablespiders.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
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
public abstract class SpiderEntityRendererMixin<T extends class_1628 & class_5146> extends class_927<T, class_611<T>> {

    /**
     * Exists only so the class compiles against class_927; Mixin does not merge mixin constructors
     * into the target.
     */
    public SpiderEntityRendererMixin(class_5617.class_5618 context, class_611<T> entityModel, float shadowRadius) {
        super(context, entityModel, shadowRadius);
    }

    /**
     * TAIL runs this after the constructor body, so each constructed instance gets the layer once,
     * after its superclass is set up.
     */
    @Inject(method = "<init>(Lnet/minecraft/class_5617$class_5618;Lnet/minecraft/class_5601;)V",
            at = @At("TAIL"))
    public void tameableSpiders$addSaddleFeature(class_5617.class_5618 ctx, class_5601 layer, CallbackInfo ci) {
        this.method_4046(new class_992(this, this.method_4038(),
                class_2960.method_43902("somewhat-tameable-spiders", "textures/entity/spider/spider_saddle.png")));
    }


    //NARROWING MIXINS
    @Override
    protected boolean method_4055(class_1309 spiderEntity) {
        // T erases to class_1628, so an argument of any other type fails with ClassCastException
        // before method_4071 runs.
        return super.method_4071((T) spiderEntity);
    }

    @Override
    protected boolean method_3921(class_1297 spiderEntity) {
        // Same delegation as above, for the wider class_1297 parameter.
        return super.method_4071((T) spiderEntity);
    }

}
