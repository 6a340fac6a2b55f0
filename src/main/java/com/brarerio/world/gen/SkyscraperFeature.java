package com.brarerio.world.gen;

import com.mojang.serialization.Codec;
import com.brarerio.SpidermanMod;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_7923;

/**
 * Custom feature that generates buildings properly contained within their chunks.
 */
public class SkyscraperFeature extends class_3031<class_3111> {

    /**
     * Single shared instance. register() puts this exact object in the registry, so other code
     * should reference INSTANCE rather than build a new one.
     */
    public static final SkyscraperFeature INSTANCE = new SkyscraperFeature(class_3111.field_24893);

    public SkyscraperFeature(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    /**
     * Check if a position is within 8 blocks of the origin on both horizontal axes
     */
    private boolean isWithinChunkBounds(class_2338 origin, class_2338 pos) {
        // Accepts a 17-by-17 square centred on origin, edges included. Origin x 100 allows x 92 to
        // 108. Height is ignored.
        int dx = Math.abs(pos.method_10263() - origin.method_10263());
        int dz = Math.abs(pos.method_10260() - origin.method_10260());
        return dx <= 8 && dz <= 8;
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();

        // Check if this is a street position - don't place buildings
        if (CityGridGenerator.isOnStreet(origin.method_10263(), origin.method_10260())) {
            return false;
        }

        // Check if we're inside a block by trying to find block boundaries
        // Use a 50-block grid
        int blockX = Math.floorDiv(origin.method_10263(), 50);
        // floorDiv keeps negative coordinates in the right cell: x -1 gives cell -1, not 0.
        int blockZ = Math.floorDiv(origin.method_10260(), 50);

        // The first 13 blocks of each 50-block cell are left out, so 37 remain per axis. Origin x
        // 120 gives cell 2, start 113 and an exclusive end of 150.
        int blockStartX = blockX * 50 + 13;
        int blockStartZ = blockZ * 50 + 13;
        int blockEndX = (blockX + 1) * 50;
        int blockEndZ = (blockZ + 1) * 50;

        // Generate block foundation only within chunk bounds
        for (int x = blockStartX; x < blockEndX; x++) {
            for (int z = blockStartZ; z < blockEndZ; z++) {
                class_2338 pos = new class_2338(x, 64, z);

                // The loops span the whole 37-by-37 block, but only columns within 8 of origin are
                // touched. Each call shapes at most a 17-by-17 patch.
                if (!CityGridGenerator.isOnStreet(x, z) && isWithinChunkBounds(origin, pos)) {
                    // Heights are fixed whatever the terrain: y 64 is set, y 59 to 63 are filled
                    // below it, and y 65 to 74 are cleared above it.
                    world.method_8652(pos, class_2246.field_10360.method_9564(), 2);

                    // Fill down to avoid floating
                    for (int y = 63; y >= 59; y--) {
                        class_2338 belowPos = new class_2338(x, y, z);
                        if (isWithinChunkBounds(origin, belowPos)) {
                            world.method_8652(belowPos, class_2246.field_10340.method_9564(), 2);
                        }
                    }

                    // Clear the space above
                    for (int y = 65; y <= 74; y++) {
                        class_2338 abovePos = new class_2338(x, y, z);
                        if (isWithinChunkBounds(origin, abovePos)) {
                            world.method_8652(abovePos, class_2246.field_10124.method_9564(), 2);
                        }
                    }
                }
            }
        }

        // Calculate building sites within the block
        // 4x4 grid of building sites
        int buildingsPerRow = 4;
        int buildingSpacing = 9;

        for (int bx = 0; bx < buildingsPerRow; bx++) {
            for (int bz = 0; bz < buildingsPerRow; bz++) {
                // Sites start one block in and step by 9, giving offsets 1, 10, 19 and 28. Start
                // 113 gives 114, 123, 132 and 141. The largest offset, 28, stays under the check's
                // limit of 34, so with these constants that check skips no site.
                int buildingX = blockStartX + 1 + bx * buildingSpacing;
                int buildingZ = blockStartZ + 1 + bz * buildingSpacing;

                // Ensure building fits within block bounds
                if (buildingX >= blockEndX - 3 || buildingZ >= blockEndZ - 3) continue;

                class_2338 buildingPos = new class_2338(buildingX, 64, buildingZ);

                // Skip if this is on a street
                if (CityGridGenerator.isOnStreet(buildingX, buildingZ)) continue;

                // Only the sites in the origin's chunk are built, so each building is generated
                // once, by the chunk that holds its site.
                if (buildingX >> 4 != origin.method_10263() >> 4 || buildingZ >> 4 != origin.method_10260() >> 4) continue;

                // Determine building type based on position hash
                int buildingType = Math.abs(buildingX / 15 + buildingZ / 15 * 13 + bx * 7 + bz * 11) % 30;
                // The type depends only on position, not on random. Division by 15 truncates
                // toward zero, then abs and % 30 give 0 to 29. Site 114,114 at bx 0, bz 0 gives 7
                // + 91 = 98, which is type 8.
                generateBuilding(world, buildingPos, random, buildingType);
            }
        }

        // Returns true whenever origin is off the street, even if no block was set.
        return true;
    }

    private void generateBuilding(class_5281 world, class_2338 pos, class_5819 random, int type) {
        // Types 13 to 29 fall to default, so medium skyscrapers take 17 of the 30 values and small
        // ones take 5.
        switch (type) {
            case 0, 1, 2, 3, 4 -> {
                // Small skyscraper
                int height = 25 + random.method_43048(50);
                int width = 6 + random.method_43048(6);
                int depth = 6 + random.method_43048(6);
                NYCChunkGenerator.generateSkyscraper(world, pos, random, height, width, depth);
            }
            case 5 -> {
                // Large skyscraper
                int height = 40 + random.method_43048(60);
                int width = 8 + random.method_43048(4);
                int depth = 8 + random.method_43048(4);
                NYCChunkGenerator.generateSkyscraper(world, pos, random, height, width, depth);
            }
            case 6 -> {
                // Modern glass tower
                NYCChunkGenerator.generateModernGlassTower(world, pos, random);
            }
            case 7 -> {
                // Art Deco building
                NYCChunkGenerator.generateArtDecoBuilding(world, pos, random);
            }
            case 8, 9 -> {
                // Residential high-rise
                NYCChunkGenerator.generateResidentialHighrise(world, pos, random);
            }
            case 10 -> {
                // Brownstone
                NYCChunkGenerator.generateBrownstone(world, pos, random);
            }
            case 11 -> {
                // Parking garage
                NYCChunkGenerator.generateParkingGarage(world, pos, random);
            }
            case 12 -> {
                // Deli
                NYCChunkGenerator.generateDeli(world, pos);
            }
            default -> {
                // Medium skyscraper
                int height = 30 + random.method_43048(40);
                int width = 7 + random.method_43048(5);
                int depth = 7 + random.method_43048(5);
                NYCChunkGenerator.generateSkyscraper(world, pos, random, height, width, depth);
            }
        }
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41144, SpidermanMod.id("skyscraper"), INSTANCE);
        SpidermanMod.LOGGER.info("Registered Skyscraper Feature");
    }

}
