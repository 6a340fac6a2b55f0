/*
 * Fills one chunk of the city from CityGridGenerator. For each of the 256 columns of the chunk
 * holding the origin, it asks whether the column lies on a street and, if so, lays that street
 * block; it then places the chunk's street furniture once. One random from the feature context is
 * shared by every block call and the furniture call, so the order of those calls decides what each
 * one draws. register files the single INSTANCE in the feature registry under the mod id "street".
 */
package com.brarerio.world.gen;

import com.mojang.serialization.Codec;
import com.brarerio.SpidermanMod;

import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_7923;

/**
 * Lays CityGridGenerator's streets over the street columns of the origin's chunk, then that chunk's lamps, traffic
 * lights and manholes.
 */
public class StreetFeature extends class_3031<class_3111> {

    /**
     * The only instance used for registration; its codec is the one for class_3111, the config
     * type this feature declares.
     */
    public static final StreetFeature INSTANCE = new StreetFeature(class_3111.field_24893);

    public StreetFeature(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();

        // Shifting keeps negative coordinates in the right chunk: x -1 is in chunk -1.
        int chunkX = origin.method_10263() >> 4;
        int chunkZ = origin.method_10260() >> 4;

        // The loop runs over the chunk's 16 by 16 columns in world coordinates; chunkX -1, for
        // example, gives x from -16 to -1.
        for (int x = chunkX * 16; x < chunkX * 16 + 16; x++) {
            for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++) {
                if (CityGridGenerator.isOnStreet(x, z)) {
                    CityGridGenerator.generateStreetBlock(world, x, z, random);
                }
            }
        }

        // Furniture comes after every street column of the chunk is laid, and it takes chunk
        // coordinates rather than block coordinates.
        CityGridGenerator.generateStreetFurniture(world, chunkX, chunkZ, random);
        // Reports success every time, even when no column of the chunk is on a street.
        return true;
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41144, SpidermanMod.id("street"), INSTANCE);
        SpidermanMod.LOGGER.info("Registered Street Feature");
    }
}
