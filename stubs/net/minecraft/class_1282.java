// Stand-in for Minecraft's DamageSource (net.minecraft.entity.damage.DamageSource): names the cause of a death.
package net.minecraft;

public class class_1282 {
    public final String name;

    public class_1282(String name) {
        this.name = name;
    }
}
