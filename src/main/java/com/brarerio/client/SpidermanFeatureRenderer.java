package com.brarerio.client;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_591;
import net.minecraft.class_742;

/**
 * Renders the Spider-Man suit over regular player models
 */
public class SpidermanFeatureRenderer extends class_3887<class_742, class_591<class_742>> {

    /**
     * The literal "spiderman" namespace must stay equal to SpidermanMod.MOD_ID for the texture
     * path to resolve.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("spiderman", "textures/entity/spiderman_skin.png");
    private final SpidermanModel spidermanModel;

    public SpidermanFeatureRenderer(class_3883<class_742, class_591<class_742>> context) {
        super(context);
        // Baked once per feature renderer from getTexturedModelData rather than from a registered
        // layer. Every player drawn by this instance reuses the same model.
        this.spidermanModel = new SpidermanModel(SpidermanModel.getTexturedModelData().method_32109());
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers,
                      int light, class_742 entity,
                      float limbAngle, float limbDistance, float tickDelta,
                      float animationProgress, float headYaw, float headPitch) {

        // Only render if player is not invisible
        if (!entity.method_5767()) {
            matrices.method_22903();

            // Get the vertex consumer for the Spider-Man texture
            class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23572(TEXTURE));

            // Apply the same animations to the Spider-Man model
            this.spidermanModel.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);

            // Render the Spider-Man overlay
            this.spidermanModel.method_2828(matrices, vertexConsumer, light, class_4608.field_21444, 0xFFFFFFFF);

            matrices.method_22909();
        }
    }
}
