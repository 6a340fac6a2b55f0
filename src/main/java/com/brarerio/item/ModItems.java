/*
 * Creates the mod's two items as static constants, each built from item settings and registered
 * under a mod-namespaced id while the class initializes. register() then adds both to a creative
 * tab through Fabric's item-group event. Calling the static register() method is what first loads
 * the class, so both registry entries exist before the tab listener refers to them.
 */
package com.brarerio.item;

import com.brarerio.SpidermanMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * Stack size capped at 1.
     */
    public static final class_1792 WEB_SHOOTER = registerItem("web_shooter",
        new WebShooterItem(new class_1792.class_1793()
            .method_7889(1)
            .method_7894(class_1814.field_8904)));

    /**
     * Stacks up to 16 and uses a different rarity constant from the web shooter.
     */
    public static final class_1792 SPIDER_GRENADE = registerItem("spider_grenade",
        new SpiderGrenadeItem(new class_1792.class_1793()
            .method_7889(16)
            .method_7894(class_1814.field_8907)));

    /**
     * Returns what the registry call returns, and the static fields keep that value.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        class_2960 id = SpidermanMod.id(name);
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    public static void register() {
        SpidermanMod.LOGGER.info("Registering Spider-Man items...");

        // Add to creative inventory
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(WEB_SHOOTER);
            entries.method_45421(SPIDER_GRENADE);
        });

        SpidermanMod.LOGGER.info("Web Shooter registered! Use it to swing through the city!");
        SpidermanMod.LOGGER.info("Spider Grenade registered! Throw to spawn attack spiders!");
    }
}
