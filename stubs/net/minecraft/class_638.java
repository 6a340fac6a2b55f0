// Stand-in for Minecraft's ClientWorld (net.minecraft.client.world.ClientWorld): the client's copy of a world,
// holding entities but no generated blocks.
package net.minecraft;

import java.util.List;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(key, null, true, 0L);
    }

    @Override
    public List<class_742> method_18456() { return playersOf(class_742.class); }
}
