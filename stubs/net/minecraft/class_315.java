// Stand-in for Minecraft's GameOptions (net.minecraft.client.option.GameOptions): the attack and use keys.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1668, GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1668, GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
}
