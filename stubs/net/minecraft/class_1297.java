// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity): position, velocity, rotation, UUID, age, world,
// a removed flag and the tracked data; each tick it ages and moves in a straight line by its velocity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    public final class_5819 field_5974;
    protected final class_2945 field_6011;
    public int field_6012;
    public float field_6017;
    public boolean field_6037;
    private UUID uuid;
    private double x, y, z;
    private double prevX, prevY, prevZ;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch, bodyYaw;
    private boolean onGround, noGravity, removed, sprinting, invisible;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_5974 = new class_5819(world.field_9229.nextLong());
        this.uuid = new UUID(field_5974.nextLong(), field_5974.nextLong());
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) { }

    /** Saving and loading: the host makes no saves, so only the mod's own data goes through these. */
    public void method_5652(class_2487 nbt) { }
    public void method_5749(class_2487 nbt) { }

    public class_1299<?> getType() { return type; }
    public class_1937 method_37908() { return world; }
    void setWorld(class_1937 world) { this.world = world; }

    public MinecraftServer method_5682() {
        return world instanceof class_3218 serverWorld ? serverWorld.getServer() : null;
    }

    public UUID method_5667() { return uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public int method_31477() { return (int) Math.floor(x); }
    public int method_31479() { return (int) Math.floor(z); }
    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }

    public class_243 method_30950(float tickDelta) {
        return new class_243(prevX + (x - prevX) * tickDelta, prevY + (y - prevY) * tickDelta, prevZ + (z - prevZ) * tickDelta);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        prevX = x;
        prevY = y;
        prevZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void setPitch(float pitch) { this.pitch = pitch; }
    public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }
    public float getBodyYaw() { return bodyYaw; }

    /** The unit vector the entity looks along: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces down. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored, unlike Minecraft, which interpolates pitch and yaw from the
        // previous tick.
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public float method_17682() { return type.height; }
    public class_243 method_33571() { return new class_243(x, y + type.height * 0.85, z); }

    public class_238 method_5829() {
        double half = type.width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public double method_5858(class_1297 other) { return method_19538().method_1025(other.method_19538()); }

    public boolean method_24828() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean method_5624() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_5767() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean hasNoGravity() { return noGravity; }

    public boolean method_5805() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void method_31472() { removed = true; }

    /** Leaves this world and enters the target's at its position, velocity and rotation. */
    public class_1297 method_5731(class_5454 target) {
        // This same instance moves and is returned, while Minecraft recreates a non-player entity
        // in the target world.
        world.removeEntity(this);
        target.world().method_8649(this);
        method_5808(target.pos().field_1352, target.pos().field_1351, target.pos().field_1350, target.yaw(), target.pitch());
        method_18799(target.velocity());
        target.postDimensionTransition().accept(this);
        return this;
    }

    public void method_5773() {
        prevX = x;
        prevY = y;
        prevZ = z;
        field_6012++;
        tickMovement();
        // Every entity is discarded here, where Minecraft deals living entities out-of-world
        // damage instead.
        if (y < world.method_31607() - 64) method_31472();
    }

    protected void tickMovement() {
        move();
    }

    /**
     * Moves by the velocity. Falling onto the top of a solid block stops the fall there and sets on-ground.
     */
    protected void move() {
        double nx = x + velocity.field_1352, ny = y + velocity.field_1351, nz = z + velocity.field_1350;
        onGround = false;
        if (velocity.field_1351 <= 0) {
            // Only a fall is tested against blocks, layer by layer down to the new feet; rising or
            // sideways motion passes through blocks, unlike Minecraft, which collides on every
            // axis.
            for (int b = (int) Math.floor(y) - 1; b >= (int) Math.ceil(ny) - 1; b--) {
                class_2338 below = class_2338.ofFloored(nx, b, nz);
                if (world.method_8320(below).method_26212(world, below)) {
                    ny = b + 1;
                    velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
                    onGround = true;
                    break;
                }
            }
        }
        method_5814(nx, ny, nz);
    }
}
