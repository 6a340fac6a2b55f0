// Stand-in for Minecraft's EntityAttribute (net.minecraft.entity.attribute.EntityAttribute): a name and the
// value an entity has when its type sets none.
package net.minecraft;

public class class_1320 {
    public final String name;
    public final double defaultValue;

    public class_1320(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
