// Stand-in for Minecraft's ItemGroup (net.minecraft.item.ItemGroup): a creative tab, whose entries the host
// collects from ItemGroupEvents when it builds the tab.
package net.minecraft;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

import java.util.List;

public class class_1761 {
    private final List<class_1792> entries;

    private class_1761(List<class_1792> entries) {
        this.entries = entries;
    }

    public static class_1761 build(class_5321<class_1761> key) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return new class_1761(entries.items());
    }

    public List<class_1792> getEntries() { return entries; }
}
