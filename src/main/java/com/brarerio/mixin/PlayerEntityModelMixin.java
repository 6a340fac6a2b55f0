/*
 * Mixin into a player model class that uses the same tail-injection pattern on seven other
 * shadowed parts. It clears each part's visibility flag whenever a player entity is posed. The
 * check looks only at the entity type, so every player drawn with this model is affected, not just
 * the local one.
 */
package com.brarerio.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hides the player's outer layer (2nd skin layer) when rendering.
 */
@Mixin(class_591.class)
public class PlayerEntityModelMixin<T extends class_1309> {
    
    @Shadow @Final public class_630 field_3484;
    @Shadow @Final public class_630 field_3486;
    @Shadow @Final public class_630 field_3482;
    @Shadow @Final public class_630 field_3479;
    @Shadow @Final public class_630 field_3483;
    @Shadow @Final private class_630 field_3485;
    @Shadow @Final private class_630 field_3481;
    
    /**
     * Injected at the tail, so no later statement in the pose-setup method can turn these flags
     * back on.
     */
    @Inject(method = "method_2819(Lnet/minecraft/class_1309;FFFFF)V", at = @At("TAIL"))
    private void hidePlayerOuterLayers(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        if (entity instanceof class_1657) {
            // Hide the outer skin layers (2nd layer overlay)
            this.field_3484.field_3665 = false;
            this.field_3486.field_3665 = false;
            this.field_3482.field_3665 = false;
            this.field_3479.field_3665 = false;
            this.field_3483.field_3665 = false;
            this.field_3485.field_3665 = false;
            this.field_3481.field_3665 = false;
        }
    }
}
