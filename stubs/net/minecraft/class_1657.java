// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player.PlayerEntity): a living entity of the player
// type that collects the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}
