// Stand-in for Minecraft's CustomPayload (net.minecraft.network.packet.CustomPayload): a payload names its type.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** CustomPayload.Id: a payload type, equal by its identifier. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
