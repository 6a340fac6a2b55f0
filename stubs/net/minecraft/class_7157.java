// Stand-in for Minecraft's CommandRegistryAccess (net.minecraft.command.CommandRegistryAccess): only a parameter type here.
package net.minecraft;

public class class_7157 {
}
