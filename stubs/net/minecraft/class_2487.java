// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound): named values an entity is saved with, here the
// ints the mod writes; a missing one reads as 0.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Integer> ints = new HashMap<>();

    public void method_10569(String key, int value) { ints.put(key, value); }

    public int method_10550(String key) { return ints.getOrDefault(key, 0); }
}
