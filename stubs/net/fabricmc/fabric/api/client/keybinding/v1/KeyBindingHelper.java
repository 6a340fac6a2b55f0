// Stand-in for Fabric API's KeyBindingHelper (net.fabricmc.fabric.api.client.keybinding.v1): the mods' key bindings.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

import java.util.ArrayList;
import java.util.List;

public final class KeyBindingHelper {
    private static final List<class_304> BINDINGS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 binding) {
        // No duplicate check here; Fabric API rejects repeated bindings.
        BINDINGS.add(binding);
        return binding;
    }

    public static List<class_304> getBindings() { return BINDINGS; }

    private KeyBindingHelper() {}
}
