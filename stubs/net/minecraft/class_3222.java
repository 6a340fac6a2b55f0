// Stand-in for Minecraft's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity): a player on the
// server, keeping every payload the server sent to its client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    public final List<class_8710> sentPayloads = new ArrayList<>();

    public class_3222(class_3218 world) {
        super(world);
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }
}
