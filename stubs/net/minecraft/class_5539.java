// Stand-in for Minecraft's HeightLimitView (net.minecraft.world.HeightLimitView): a world's vertical extent.
package net.minecraft;

public interface class_5539 {
    int method_31605();

    int method_31607();
}
