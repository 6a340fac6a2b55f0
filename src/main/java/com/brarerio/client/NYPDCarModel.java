/*
 * Defines and animates a police car model. getTexturedModelData lays out ten named boxes, and the
 * constructor fetches those parts by name from a baked root. method_2819 copies the car's siren
 * state and sets a single wheel spin angle. method_2828 then draws every part, lighting one siren
 * at full brightness and dimming the other. Posing must come before drawing, or the sirens and
 * wheels show the last car posed.
 */
package com.brarerio.client;

import com.brarerio.entity.NYPDCarEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * 3D model definition for the NYPD Police Car
 */
public class NYPDCarModel extends class_583<NYPDCarEntity> {
    /**
     * Each part is a top-level child of the root, so each is drawn on its own and none moves with
     * another.
     */
    private final class_630 chassis;
    private final class_630 cabin;
    private final class_630 hood;
    private final class_630 trunk;
    private final class_630 frontLeftWheel;
    private final class_630 frontRightWheel;
    private final class_630 backLeftWheel;
    private final class_630 backRightWheel;

    // Siren lights
    private final class_630 redSiren;
    private final class_630 blueSiren;

    /**
     * Kept on the model, not the entity. The renderer holds one model, so every car drawn with it
     * shares this value, set from each car as it is posed.
     */
    private boolean sirenRed = true;

    /**
     * The names must match those added in getTexturedModelData; a name not found in the root makes
     * construction fail.
     */
    public NYPDCarModel(class_630 root) {
        this.chassis = root.method_32086("chassis");
        this.cabin = root.method_32086("cabin");
        this.hood = root.method_32086("hood");
        this.trunk = root.method_32086("trunk");
        this.frontLeftWheel = root.method_32086("front_left_wheel");
        this.frontRightWheel = root.method_32086("front_right_wheel");
        this.backLeftWheel = root.method_32086("back_left_wheel");
        this.backRightWheel = root.method_32086("back_right_wheel");
        this.redSiren = root.method_32086("red_siren");
        this.blueSiren = root.method_32086("blue_siren");
    }

    /**
     * Coordinates are in model pixels. The chassis spans x -10 to 10, y 3 to 8 and z -18 to 18,
     * and the cabin rests on it from y 8 to 14. The hood sits at the +z end (10 to 17) and the
     * trunk at the -z end (-16 to -8).
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // Main body/chassis (the bottom frame)
        modelPartData.method_32117("chassis",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(-10.0f, 3.0f, -18.0f, 20.0f, 5.0f, 36.0f),
                class_5603.field_27701);

        // Passenger cabin (where driver sits)
        modelPartData.method_32117("cabin",
                class_5606.method_32108()
                        .method_32101(0, 41)
                        .method_32097(-9.0f, 8.0f, -8.0f, 18.0f, 6.0f, 18.0f),
                class_5603.field_27701);

        // Hood
        modelPartData.method_32117("hood",
                class_5606.method_32108()
                        .method_32101(0, 65)
                        .method_32097(-9.0f, 8.0f, 10.0f, 18.0f, 2.0f, 7.0f),
                class_5603.field_27701);

        // Trunk
        modelPartData.method_32117("trunk",
                class_5606.method_32108()
                        .method_32101(0, 74)
                        .method_32097(-9.0f, 8.0f, -16.0f, 18.0f, 2.0f, 8.0f),
                class_5603.field_27701);

        // Wheels
        modelPartData.method_32117("front_left_wheel",
                class_5606.method_32108()
                        .method_32101(76, 0)
                        .method_32097(-2.0f, -3.0f, -3.0f, 4.0f, 6.0f, 6.0f),
                class_5603.method_32090(10.0f, 3.0f, 14.0f));

        // The four wheels share one box and one texture area and differ only in pivot, mirrored at
        // x ±10 and z ±14; the box is centred on its pivot, so a pitch turns it about its own
        // axle.
        modelPartData.method_32117("front_right_wheel",
                class_5606.method_32108()
                        .method_32101(76, 0)
                        .method_32097(-2.0f, -3.0f, -3.0f, 4.0f, 6.0f, 6.0f),
                class_5603.method_32090(-10.0f, 3.0f, 14.0f));

        modelPartData.method_32117("back_left_wheel",
                class_5606.method_32108()
                        .method_32101(76, 0)
                        .method_32097(-2.0f, -3.0f, -3.0f, 4.0f, 6.0f, 6.0f),
                class_5603.method_32090(10.0f, 3.0f, -14.0f));

        modelPartData.method_32117("back_right_wheel",
                class_5606.method_32108()
                        .method_32101(76, 0)
                        .method_32097(-2.0f, -3.0f, -3.0f, 4.0f, 6.0f, 6.0f),
                class_5603.method_32090(-10.0f, 3.0f, -14.0f));

        // Siren lights on top
        modelPartData.method_32117("red_siren",
                class_5606.method_32108()
                        .method_32101(96, 0)
                        .method_32097(-3.0f, 0.0f, -2.0f, 6.0f, 2.0f, 4.0f),
                class_5603.method_32090(3.0f, 14.0f, 1.0f));

        // Both sirens pivot at y 14, the cabin's top, 3 either side of centre, so the two 6-wide
        // lights meet at x 0. Their 20-wide, 6-tall texture area at column 96 puts the blue one at
        // row 6, just below the red.
        modelPartData.method_32117("blue_siren",
                class_5606.method_32108()
                        .method_32101(96, 6)
                        .method_32097(-3.0f, 0.0f, -2.0f, 6.0f, 2.0f, 4.0f),
                class_5603.method_32090(-3.0f, 14.0f, 1.0f));

        // The 128x128 size must match the texture. Texture offsets stack each box's unfolded area,
        // which is 2*(width+depth) wide and depth+height tall: the chassis takes 112 by 41, so the
        // cabin starts at row 41, the hood at 41+24=65 and the trunk at 65+9=74.
        return class_5607.method_32110(modelData, 128, 128);
    }

    @Override
    public void method_2819(NYPDCarEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        // Alternate siren lights
        this.sirenRed = entity.isSirenRed();

        // Rotate wheels based on speed
        float speed = (float) entity.method_18798().method_37267();
        // Advances by twice the length of the entity's velocity per tick of its age, whatever
        // the frame rate or the other cars drawn. A velocity length of 0.25 gives 0.5 a tick.
        float wheelRotation = ageInTicks * speed * 2.0f;

        // All four wheels get the same pitch in radians; at age 40 ticks with a speed value of
        // 0.25, that is 20.
        this.frontLeftWheel.field_3654 = wheelRotation;
        this.frontRightWheel.field_3654 = wheelRotation;
        this.backLeftWheel.field_3654 = wheelRotation;
        this.backRightWheel.field_3654 = wheelRotation;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        // Parts are drawn one by one with the same matrices, light, overlay and colour; only the
        // sirens override the light.
        chassis.method_22699(matrices, vertices, light, overlay, color);
        cabin.method_22699(matrices, vertices, light, overlay, color);
        hood.method_22699(matrices, vertices, light, overlay, color);
        trunk.method_22699(matrices, vertices, light, overlay, color);
        frontLeftWheel.method_22699(matrices, vertices, light, overlay, color);
        frontRightWheel.method_22699(matrices, vertices, light, overlay, color);
        backLeftWheel.method_22699(matrices, vertices, light, overlay, color);
        backRightWheel.method_22699(matrices, vertices, light, overlay, color);

        // Render siren lights - flash effect
        if (sirenRed) {
            // 0xF000F0 packs the highest block and sky light, so the lit siren glows even in the
            // dark.
            redSiren.method_22699(matrices, vertices, 0xF000F0, overlay, color); // Full brightness
            // The dim siren gets the passed packed value halved as a whole int; full light
            // 0xF000F0 becomes 0x780078.
            blueSiren.method_22699(matrices, vertices, light / 2, overlay, color);
        } else {
            redSiren.method_22699(matrices, vertices, light / 2, overlay, color);
            blueSiren.method_22699(matrices, vertices, 0xF000F0, overlay, color);
        }
    }
}
