// Stand-in for Minecraft's ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity): the client's own
// player, with its movement input.
package net.minecraft;

public class class_746 extends class_742 {
    public final class_744 field_3913 = new class_744();

    public class_746(class_638 world) {
        super(world);
    }
}
