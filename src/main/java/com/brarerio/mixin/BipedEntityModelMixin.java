/*
 * Mixin into a model class that runs after its pose-setup method and clears the visibility flag of
 * seven shadowed parts whenever the entity being posed is a player. Because it runs at the
 * method's tail, it overrides any visibility the method set, and it repeats on every pose-setup
 * call.
 */
package com.brarerio.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public class BipedEntityModelMixin<T extends class_1309> {

    @Shadow @Final public class_630 field_3398;
    @Shadow @Final public class_630 field_3391;
    @Shadow @Final public class_630 field_3401;
    @Shadow @Final public class_630 field_27433;
    @Shadow @Final public class_630 field_3392;
    @Shadow @Final public class_630 field_3397;
    @Shadow @Final public class_630 field_3394;

    /**
     * The descriptor must match the target method's signature exactly, and the handler's
     * parameters mirror it plus the callback info.
     */
    @Inject(method = "method_2819(Lnet/minecraft/class_1309;FFFFF)V", at = @At("TAIL"))
    private void hidePlayerModel(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        // For a non-player entity, the parts keep whatever the method set.
        if (entity instanceof class_1657) {
            field_3398.field_3665 = false;
            field_3391.field_3665 = false;
            field_3401.field_3665 = false;
            field_27433.field_3665 = false;
            field_3392.field_3665 = false;
            field_3397.field_3665 = false;
            field_3394.field_3665 = false;
        }
    }
}
