// Stand-in for Minecraft's TrackedData (net.minecraft.entity.data.TrackedData): the key of one tracked value.
package net.minecraft;

public final class class_2940<T> {
    class_2940() { }
}
