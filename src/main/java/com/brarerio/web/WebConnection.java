/*
 * Holds one player's web line: a fixed anchor, the current length, the last velocity written by
 * WebManager, mode flags and a tick counter. The length starts as the distance from the anchor to
 * the position given at construction. getSwingProgress runs on wall-clock time rather than ticks.
 */
package com.brarerio.web;

import net.minecraft.class_243;

/**
 * State of one web line. webLength only ever shrinks, and shortening stops at 3.0, while
 * initialWebLength keeps the length at attach time.
 */
public class WebConnection {

    private final class_243 attachmentPoint;
    private double webLength;
    private final double initialWebLength;
    /**
     * Starts as field_1353, the no-motion vector, until the creator sets it.
     */
    private class_243 velocity;
    /**
     * Milliseconds from System.currentTimeMillis, set once at construction.
     */
    private long startTime;
    private boolean isSwinging;
    /**
     * WebManager sets at most one of these three mode flags per connection. With none set, the
     * line is a plain swinging rope.
     */
    private boolean isGrapplePull;
    private boolean isZipGun;
    private boolean isWallZip;
    private int ticksExisted;

    public WebConnection(class_243 attachmentPoint, class_243 playerPos) {
        this.attachmentPoint = attachmentPoint;
        this.webLength = attachmentPoint.method_1022(playerPos);
        this.initialWebLength = webLength;
        this.velocity = class_243.field_1353;
        this.startTime = System.currentTimeMillis();
        this.isSwinging = false;
        this.isGrapplePull = false;
        this.isZipGun = false;
        this.isWallZip = false;
        this.ticksExisted = 0;
    }

    public class_243 getAttachmentPoint() {
        return attachmentPoint;
    }

    public double getWebLength() {
        return webLength;
    }

    public class_243 getVelocity() {
        return velocity;
    }

    public void setVelocity(class_243 velocity) {
        this.velocity = velocity;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isSwinging() {
        return isSwinging;
    }

    public void setSwinging(boolean swinging) {
        this.isSwinging = swinging;
    }

    /**
     * Worked example: 100 ms after creation gives 0.5, and from 200 ms on it stays at 1.0.
     */
    public float getSwingProgress() {
        long elapsed = System.currentTimeMillis() - startTime;
        return Math.min(1.0f, elapsed / 200.0f);
    }

    public boolean isGrapplePull() {
        return isGrapplePull;
    }

    public void setGrapplePull(boolean grapplePull) {
        this.isGrapplePull = grapplePull;
    }

    public boolean isZipGun() {
        return isZipGun;
    }

    public void setZipGun(boolean zipGun) {
        this.isZipGun = zipGun;
    }

    public boolean isWallZip() {
        return isWallZip;
    }

    public void setWallZip(boolean wallZip) {
        this.isWallZip = wallZip;
    }

    /**
     * Worked example: a length of 5 shortened by 0.8 becomes 4.2, while 3.5 shortened by 0.8 stops
     * at 3.0.
     */
    public void shortenWeb(double amount) {
        // A line already under 3.0 keeps its length.
        this.webLength = Math.max(Math.min(3.0, this.webLength), this.webLength - amount);
    }

    public double getInitialWebLength() {
        return initialWebLength;
    }

    /**
     * Only called from the server-side swing physics, which starts shortening once this passes 10.
     */
    public void tick() {
        this.ticksExisted++;
    }

    public int getTicksExisted() {
        return ticksExisted;
    }
}
