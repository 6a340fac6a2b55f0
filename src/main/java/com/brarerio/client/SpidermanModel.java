/*
 * Poses and draws a six-part humanoid figure each frame, choosing one of three states: a crawling
 * pose when WallClimbManager reports climbing, an airborne swing pose (with at most one backflip
 * per jump) when moving fast in the air or tethered through WebManager, and otherwise a walking
 * pose driven by limb angle. method_2819 writes every part's angles and pivots and stores the flip
 * angle in currentFlipRotation. method_2828 then reads that field to turn the whole figure before
 * drawing the parts, so it must follow method_2819 for the same frame. Counters such as airTicks,
 * flipRotation and swingCooldown live in the instance and carry over between frames, so one
 * instance tracks one figure's motion history.
 */
package com.brarerio.client;

import com.brarerio.web.WallClimbManager;
import com.brarerio.web.WebConnection;
import com.brarerio.web.WebManager;

import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_7833;

/**
 * 3rd Person Player Model for Spider-Man
 * Uses classic Steve-style proportions.
 * Default standing pose, poses when swinging/flying.
 */
public class SpidermanModel extends class_583<class_742> {
    private final class_630 head;
    private final class_630 body;
    private final class_630 leftArm;
    private final class_630 rightArm;
    private final class_630 leftLeg;
    private final class_630 rightLeg;

    private int tick = 0;
    private boolean wasSwinging = false;
    /**
     * wasSwinging and swingCooldown keep the swing pose for 10 more frames after the fast-air or
     * tether condition ends, so a brief slowdown doesn't snap the figure to standing.
     */
    private int swingCooldown = 0;
    /**
     * Smoothed arm pitch in radians. Each swinging frame it moves part of the way toward its
     * target, and it resets to 0 in the standing pose.
     */
    private float webArmAngle = 0f;
    
    // Backflip tracking
    private int airTicks = 0;
    /**
     * Accumulated backflip angle in radians. It grows by 0.09 per flipping frame and returns to 0
     * when it reaches 6.28 (about one turn) or when the entity lands.
     */
    private float flipRotation = 0f;
    /**
     * Set when a full turn finishes and cleared only on ground contact, which limits each airborne
     * stretch to one flip.
     */
    private boolean flipCompleted = false;
    
    // Current flip rotation for rendering
    private float currentFlipRotation = 0f;

    /**
     * root must hold children with these six names, as built by getTexturedModelData.
     */
    public SpidermanModel(class_630 root) {
        // Get part references from the player model hierarchy
        this.head = root.method_32086("head");
        this.body = root.method_32086("body");
        this.leftArm = root.method_32086("left_arm");
        this.rightArm = root.method_32086("right_arm");
        this.leftLeg = root.method_32086("left_leg");
        this.rightLeg = root.method_32086("right_leg");
    }

    /**
     * Builds the part layout. Each cuboid's corner is given relative to its part's pivot, so arms
     * turn about the shoulders (x ±5, y 2) and legs about the hips (x ±2, y 12).
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        // Head: 8x8x8
        root.method_32117("head", class_5606.method_32108()
            .method_32101(0, 0)
            .method_32097(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
            class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // Body: 8x12x4
        root.method_32117("body", class_5606.method_32108()
            .method_32101(0, 16)
            .method_32097(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
            class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // Arms: 4x12x4 with pivot at shoulder
        root.method_32117("right_arm", class_5606.method_32108()
            .method_32101(24, 16)
            .method_32097(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
            class_5603.method_32090(-5.0F, 2.0F, 0.0F));

        // The x range -1..3 mirrors the right arm's -3..1, so each arm extends outward from its
        // own shoulder pivot.
        root.method_32117("left_arm", class_5606.method_32108()
            .method_32101(0, 32)
            .method_32097(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
            class_5603.method_32090(5.0F, 2.0F, 0.0F));

        // Legs: 4x12x4 each
        root.method_32117("right_leg", class_5606.method_32108()
            .method_32101(32, 0)
            .method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
            class_5603.method_32090(-2.0F, 12.0F, 0.0F));

        root.method_32117("left_leg", class_5606.method_32108()
            .method_32101(16, 32)
            .method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
            class_5603.method_32090(2.0F, 12.0F, 0.0F));

        // 64 by 64 is the texture size that the texture offsets above are laid out in.
        return class_5607.method_32110(modelData, 64, 64);
    }

    /**
     * Part fields persist between calls, so any value a branch leaves unset keeps what an earlier
     * frame wrote. For that reason each branch rewrites the leg pivots.
     */
    @Override
    public void method_2819(class_742 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Check for wall climbing
        boolean isClimbing = WallClimbManager.getInstance().isClimbing(entity);

        if (isClimbing) {
            // Wall climbing pose - crawling on wall
            float climbCycle = animationProgress * 0.15f;

            // Body slightly tilted pressed against wall
            body.field_3654 = 0.1f;

            // Fixed head pitch, damped head yaw
            head.field_3654 = -0.3f;
            // 0.017453292 is π/180, turning degrees into radians. The extra 0.3 keeps only 30% of
            // the head turn while on a wall.
            head.field_3675 = headYaw * 0.017453292f * 0.3f;

            // Arms reaching up for climbing, alternating
            rightArm.field_3654 = -2.5f + (float) Math.sin(climbCycle) * 0.4f;
            // Adding π puts the left arm half a cycle behind the right, so the arms alternate.
            // With climbCycle = animationProgress × 0.15, one cycle spans about 42 progress units
            // (2π / 0.15).
            leftArm.field_3654 = -2.5f + (float) Math.sin(climbCycle + Math.PI) * 0.4f;
            rightArm.field_3674 = 0.3f;
            leftArm.field_3674 = -0.3f;
            rightArm.field_3675 = 0.2f;
            leftArm.field_3675 = -0.2f;

            // Legs gripping wall - spread apart
            rightLeg.field_3654 = -0.5f + (float) Math.sin(climbCycle + Math.PI) * 0.3f;
            leftLeg.field_3654 = -0.5f + (float) Math.sin(climbCycle) * 0.3f;
            rightLeg.field_3674 = 0.2f;
            leftLeg.field_3674 = -0.2f;
            // Leg pivots go back to y 12, z 0 because the swing and flip poses shift them.
            leftLeg.field_3656 = 12f;
            rightLeg.field_3656 = 12f;
            leftLeg.field_3655 = 0f;
            rightLeg.field_3655 = 0f;

            // Reset flip
            currentFlipRotation = 0f;

            // The early return leaves the air-time, flip and cooldown counters untouched while
            // climbing, so they resume from their old values afterwards.
            tick++;
            return;
        }

        WebConnection connection = 
            WebManager.getInstance().getConnection(entity);
        boolean isWebConnected = connection != null;
        
        // This is the squared speed, so the thresholds below are squared too: 0.3 is a speed of
        // about 0.55 and 0.8 about 0.89.
        double velocitySquared = entity.method_18798().method_1027();
        boolean inAir = !entity.method_24828();
        boolean movingFast = velocitySquared > 0.3;
        
        // Track air time for backflip detection
        if (inAir && movingFast && !isWebConnected) {
            // Air time only grows while fast and untethered. Being slow in the air or tethered
            // leaves it unchanged rather than resetting it, and only landing clears it.
            airTicks++;
        } else if (!inAir) {
            airTicks = 0;
            flipRotation = 0f;
            flipCompleted = false;
        }
        
        // Trigger backflip after being in air for a moment (when moving fast)
        boolean doBackflip = airTicks > 25 && !isWebConnected && velocitySquared > 0.8 && !flipCompleted;
        
        // Update flip rotation - one full backward flip (360 degrees over ~70 ticks)
        if (doBackflip) {
            // At 0.09 per frame the turn completes on the 70th flipping frame (69 × 0.09 = 6.21,
            // 70 × 0.09 = 6.30). Because doBackflip needs airTicks > 25, the flip starts on the
            // 26th counted frame at the earliest.
            flipRotation += 0.09f; // ~5 degrees per tick for smooth flip
            if (flipRotation >= 6.28f) {
                // Resetting here means currentFlipRotation is set to 0 on this same frame, so no
                // partial turn is left on the figure.
                flipRotation = 0f;
                flipCompleted = true; // One flip per jump only!
            }
        }
        
        // && binds tighter than ||, so this reads (inAir && movingFast) || isWebConnected.
        if (inAir && movingFast || isWebConnected) {
            wasSwinging = true;
            swingCooldown = 10;
        } else if (swingCooldown > 0) {
            swingCooldown--;
        } else {
            wasSwinging = false;
        }
        
        boolean isSwinging = wasSwinging || isWebConnected;
        // Intensity is speed plus 0.3, capped at 1. A speed of 0.4 gives 0.7, and any speed of 0.7
        // or more gives 1.
        float swingIntensity = isSwinging ? (float) Math.min(1.0, Math.sqrt(velocitySquared) + 0.3) : 0f;
        
        // Head always responds to look direction
        head.field_3675 = headYaw * 0.017453292f;
        head.field_3654 = headPitch * 0.017453292f;
        
        if (isSwinging) {
            float flyAngle = swingIntensity * 0.8f;
            
            float targetArmPitch = -2.5f;
            float targetArmYaw = 0f;
            
            if (isWebConnected && connection != null) {
                // Diegetic web pointing - arm follows web direction
                class_243 attachPoint = connection.getAttachmentPoint();
                // The aim starts from a point 70% of the entity's height above its position, the
                // same height factor WebRenderer uses for the strand start.
                class_243 playerPos = entity.method_19538().method_1031(0, entity.method_17682() * 0.7, 0);
                class_243 toAttach = attachPoint.method_1020(playerPos).method_1029();
                
                // asin of the unit vector's vertical part is the elevation angle. Negating it and
                // subtracting 1.5 raises the arm: a level web gives -1.5, and one straight up
                // gives -π/2 - 1.5 ≈ -3.07.
                targetArmPitch = -(float) Math.asin(toAttach.field_1351) - 1.5f;
                
                double horizontalDist = Math.sqrt(toAttach.field_1352 * toAttach.field_1352 + toAttach.field_1350 * toAttach.field_1350);
                float playerYaw = entity.method_36454() * 0.017453292f;
                float webYaw = (float) Math.atan2(-toAttach.field_1352, toAttach.field_1350);
                // atan2(-x, z) gives the web's heading. Subtracting the entity's yaw and taking
                // IEEEremainder by 2π wraps the difference into [-π, π], so a web just behind the
                // figure does not give a near-full-turn arm yaw.
                targetArmYaw = (float) Math.IEEEremainder(webYaw - playerYaw, 2 * Math.PI);
                
                // This moves 30% of the remaining gap each frame. From 0 toward -1.5 it goes to
                // -0.45, then -0.765, and so on.
                webArmAngle += (targetArmPitch - webArmAngle) * 0.3f;
            } else {
                // Without a web the target stays at -2.5 and the arm eases toward it more slowly,
                // at 20% per frame.
                webArmAngle += (targetArmPitch - webArmAngle) * 0.2f;
            }
            
            // Body tilt and flip
            class_243 vel = entity.method_18798();
            // This is the pitch of the velocity, atan2 of vertical over horizontal speed. Rising
            // gives a positive angle, and the body tilts by minus half of it.
            float verticalTilt = (float) Math.atan2(vel.field_1351, Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350));
            float bodyTilt = -verticalTilt * 0.5f;
            
            // For backflip - use currentFlipRotation from flipRotation
            if (doBackflip) {
                // Sync current rotation with flip rotation
                currentFlipRotation = flipRotation;
                
                // Backflip pose - tuck into a ball
                body.field_3654 = 0.0f;
                // These values replace the look-based head angles written above, so the head stops
                // following the view during a flip.
                head.field_3654 = -0.4f;
                head.field_3675 = 0f;
            } else {
                currentFlipRotation = 0f; // No rotation during normal flight
                body.field_3654 = bodyTilt;
            }
            
            // Arms
            rightArm.field_3654 = webArmAngle - flyAngle * 0.3f;
            rightArm.field_3675 = targetArmYaw * 0.5f;
            // Roll grows with how far to the side the web lies. A web at ±π/2 gives 0.3 + 0.31 ≈
            // 0.61.
            rightArm.field_3674 = 0.3f + Math.abs(targetArmYaw) * 0.2f;
            
            leftArm.field_3654 = flyAngle * 0.5f + 0.3f;
            leftArm.field_3674 = -0.3f;
            leftArm.field_3675 = -targetArmYaw * 0.3f;
            
            // Backflip arm position - arms out for balance
            if (doBackflip) {
                // This replaces the arm values written just above, so the flip pose takes priority
                // over the swing pose.
                leftArm.field_3654 = -1.8f;
                rightArm.field_3654 = -1.8f;
                leftArm.field_3674 = 0.3f;
                rightArm.field_3674 = -0.3f;
                leftArm.field_3675 = 0.2f;
                rightArm.field_3675 = -0.2f;
                
                // Legs tucked in for spin
                leftLeg.field_3654 = -2.2f;
                rightLeg.field_3654 = -2.2f;
                leftLeg.field_3674 = 0.1f;
                rightLeg.field_3674 = -0.1f;
                leftLeg.field_3656 = 12f;
                rightLeg.field_3656 = 12f;
                leftLeg.field_3655 = 2f;
                rightLeg.field_3655 = 2f;
            } else {
                // Legs - Normal flying pose
                leftLeg.field_3654 = flyAngle * 0.6f + bodyTilt + 0.2f;
                rightLeg.field_3654 = flyAngle * 0.4f + bodyTilt;
                leftLeg.field_3674 = -0.15f;
                rightLeg.field_3674 = 0.15f;
                // Pivot height and depth follow sin(bodyTilt) so the legs stay attached to the
                // tilted body. For bodyTilt 0.5, y ≈ 12 - 2.88 = 9.12 and z ≈ 0.96.
                leftLeg.field_3656 = 12f - (float)(Math.sin(bodyTilt) * 6f);
                rightLeg.field_3656 = 12f - (float)(Math.sin(bodyTilt) * 6f);
                leftLeg.field_3655 = (float)(Math.sin(bodyTilt) * 2f);
                rightLeg.field_3655 = (float)(Math.sin(bodyTilt) * 2f);
            }
            
        } else {
            // DEFAULT STANDING POSE
            body.field_3654 = 0f;
            // Clearing the smoothed angle makes the next swing ease up from 0 again.
            webArmAngle = 0f;
            currentFlipRotation = 0f; // Reset rotation when grounded
            
            // Reset legs
            leftLeg.field_3656 = 12f;
            rightLeg.field_3656 = 12f;
            leftLeg.field_3655 = 0f;
            rightLeg.field_3655 = 0f;
            leftLeg.field_3674 = 0f;
            rightLeg.field_3674 = 0f;
            
            // Walking swing: the cosine of limbAngle × 0.6662 times an amplitude of 1.4 ×
            // limbDistance. Adding π puts the opposite limb in counter-phase, and each leg moves
            // against its same-side arm.
            leftArm.field_3654 = (float) Math.cos(limbAngle * 0.6662f) * 1.4f * limbDistance;
            rightArm.field_3654 = (float) Math.cos(limbAngle * 0.6662f + Math.PI) * 1.4f * limbDistance;
            leftArm.field_3674 = 0f;
            rightArm.field_3674 = 0f;
            leftArm.field_3675 = 0f;
            rightArm.field_3675 = 0f;
            
            leftLeg.field_3654 = (float) Math.cos(limbAngle * 0.6662f + Math.PI) * 1.4f * limbDistance;
            rightLeg.field_3654 = (float) Math.cos(limbAngle * 0.6662f) * 1.4f * limbDistance;
        }
        
        tick++;
    }

    /**
     * The push here and the matching pop at the end keep the flip transform from affecting
     * anything drawn after this figure.
     */
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        // Save the matrix state
        matrices.method_22903();
        
        if (currentFlipRotation != 0f) {
            // Translate to the pivot of the flip
            matrices.method_22904(0.0, 0.75, 0.0);
            
            // Rotate the whole model for the flip
            matrices.method_22907(class_7833.field_40714.rotation(-currentFlipRotation));
            
            // Translate back
            matrices.method_22904(0.0, -0.75, 0.0);
        }
        
        // Each part is drawn with the rotations and pivot set by method_2819, on top of the shared
        // matrix.
        head.method_22699(matrices, vertices, light, overlay, color);
        body.method_22699(matrices, vertices, light, overlay, color);
        leftArm.method_22699(matrices, vertices, light, overlay, color);
        rightArm.method_22699(matrices, vertices, light, overlay, color);
        leftLeg.method_22699(matrices, vertices, light, overlay, color);
        rightLeg.method_22699(matrices, vertices, light, overlay, color);
        
        // Restore the matrix state
        matrices.method_22909();
    }
}
