/*
 * Defines a single-stack item that, when used, moves the player between the NYC dimension and the
 * Overworld. All teleport work runs on the server: the current world's key picks the direction,
 * and the player's velocity and look angles carry into the teleport target. A shared instance is
 * built on class load, and register() adds it to the item registry and a creative tab.
 */
package com.brarerio.item;

import com.brarerio.SpidermanMod;
import com.brarerio.dimension.NYCDimension;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Portal item to teleport between Overworld and NYC dimension
 */
public class NYCPortalItem extends class_1792 {
    /**
     * Registered by this class's own register(), not through ModItems.
     */
    public static final NYCPortalItem INSTANCE = new NYCPortalItem(new class_1792.class_1793().method_7889(1));
    
    public NYCPortalItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // On the client, or for a player that is not a server player, the teleport is skipped and
        // control falls through to the final return.
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            MinecraftServer server = serverPlayer.method_5682();
            if (server == null) return class_1271.method_22431(stack);
            
            class_3218 targetWorld;
            class_2338 targetPos;
            
            // Only the NYC key counts as being in NYC, so any other dimension sends the player to
            // NYC.
            if (world.method_27983().equals(NYCDimension.NYC_WORLD)) {
                // Teleport back to Overworld
                targetWorld = server.method_30002();
                targetPos = targetWorld.method_43126();
                
                serverPlayer.method_7353(class_2561.method_43470("\u00a7cLeaving New York City..."), true);
            } else {
                // Teleport to NYC
                targetWorld = server.method_3847(NYCDimension.NYC_WORLD);
                // If the server has no NYC world, the player gets a notice on the overlay line and
                // does not move.
                if (targetWorld == null) {
                    serverPlayer.method_7353(class_2561.method_43470("\u00a7cNYC Dimension not loaded!"), true);
                    return class_1271.method_22431(stack);
                }
                
                // Spawn at NYC spawn point
                targetPos = new class_2338(0, 65, 0);
                
                serverPlayer.method_7353(class_2561.method_43470("\u00a79Welcome to New York City!"), true);
            }
            
            // The block position is converted to its center, so (0, 65, 0) becomes (0.5, 65.5,
            // 0.5).
            class_5454 target = new class_5454(
                targetWorld,
                targetPos.method_46558(),
                serverPlayer.method_18798(),
                serverPlayer.method_36454(),
                serverPlayer.method_36455(),
                class_5454.field_52245
            );
            
            serverPlayer.method_5731(target);
        }
        
        // Reached on both sides, and the flag argument is true only on the client.
        return class_1271.method_29237(stack, world.field_9236);
    }
    
    public static void register() {
        class_2378.method_10230(class_7923.field_41178, SpidermanMod.id("nyc_portal"), INSTANCE);
        
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(INSTANCE);
        });
        
        SpidermanMod.LOGGER.info("Registered NYC Portal Item");
    }
}
