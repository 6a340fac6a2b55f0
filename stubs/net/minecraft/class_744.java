// Stand-in for Minecraft's Input (net.minecraft.client.input.Input): the movement keys as axes from -1 to 1.
package net.minecraft;

public class class_744 {
    public float field_3905;
    public float field_3907;
}
