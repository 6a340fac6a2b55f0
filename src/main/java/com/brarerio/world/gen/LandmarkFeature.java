/*
 * Wraps two landmark builders as world-generation features. Each shared instance carries a type
 * string, and the generate override switches on it to call the matching NYCChunkGenerator method
 * at the feature's origin. register adds both instances to a registry under ids equal to their
 * type strings.
 */
package com.brarerio.world.gen;

import com.mojang.serialization.Codec;
import com.brarerio.SpidermanMod;

import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;
import net.minecraft.class_7923;

public class LandmarkFeature extends class_3031<class_3111> {
    
    /**
     * Both instances share the same config codec; only the type string tells them apart.
     */
    public static final LandmarkFeature STATUE_OF_LIBERTY = new LandmarkFeature(
        class_3111.field_24893, "statue_of_liberty");
    public static final LandmarkFeature BROOKLYN_BRIDGE = new LandmarkFeature(
        class_3111.field_24893, "brooklyn_bridge");
        
    private final String landmarkType;
    
    public LandmarkFeature(Codec<class_3111> configCodec, String type) {
        super(configCodec);
        this.landmarkType = type;
    }
    
    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        
        // A type string with no matching case builds nothing, yet the method still returns true.
        switch (landmarkType) {
            case "statue_of_liberty" -> NYCChunkGenerator.generateStatueOfLiberty(world, origin);
            case "brooklyn_bridge" -> NYCChunkGenerator.generateBrooklynBridge(world, origin, 150);
        }
        
        return true;
    }
    
    public static void register() {
        class_2378.method_10230(class_7923.field_41144, SpidermanMod.id("statue_of_liberty"), STATUE_OF_LIBERTY);
        class_2378.method_10230(class_7923.field_41144, SpidermanMod.id("brooklyn_bridge"), BROOKLYN_BRIDGE);
        SpidermanMod.LOGGER.info("Registered Landmark Features");
    }
}
