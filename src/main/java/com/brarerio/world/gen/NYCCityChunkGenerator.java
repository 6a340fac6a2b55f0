/*
 * Builds a repeatable city of blocks chunk by chunk: method_12110 walks the 16 by 16 columns of a
 * chunk, and generateColumn picks one of three column writers by world position. Columns within 20
 * blocks of the origin on both axes become a stepped tower with a spire. Everywhere else the world
 * is tiled into 30 by 30 cells whose first 5 rows and columns are street and whose remaining 25 by
 * 25 lot holds a building. Building height and style come from Random instances seeded only by
 * cell coordinates, so every chunk that overlaps a cell rebuilds the same building with no shared
 * state. The remaining overrides report a flat surface at BASE_Y and leave the other generation
 * stages empty.
 */
package com.brarerio.world.gen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.brarerio.SpidermanMod;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_1992;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_6880;
import net.minecraft.class_6903;
import net.minecraft.class_7138;
import net.minecraft.class_7923;

/**
 * Procedural city chunk generator for New York City.
 * Features:
 * - Rectangular street grid
 * - Yellow lines on roads
 * - Varied height buildings with multiple architectural styles
 * - Empire State Building at spawn
 */
public class NYCCityChunkGenerator extends class_2794 {

    /**
     * The codec has a single field, which it hands to the constructor; method_28506 returns this
     * same instance and register() binds it to an id.
     */
    public static final MapCodec<NYCCityChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
            class_6903.method_46637(class_1972.field_9451)
        ).apply(instance, instance.stable(NYCCityChunkGenerator::new))
    );

    // City grid configuration - NYC-like dimensions
    private static final int STREET_WIDTH = 5; // Wide streets like NYC avenues + sidewalks
    private static final int BLOCK_SIZE = 25; // Big blocks for taller buildings
    /**
     * A cell starts with STREET_WIDTH street blocks on each axis, followed by the BLOCK_SIZE lot;
     * for example, world x 37 is offset 7 in cell 1, which is offset 2 into the lot.
     */
    private static final int CELL_SIZE = BLOCK_SIZE + STREET_WIDTH; // 30
    /**
     * Road, curb and building ground blocks sit at BASE_Y - 1, while sidewalks, lamp bases and
     * ground floors start at BASE_Y; each column writer begins its fill at BASE_Y - 10.
     */
    private static final int BASE_Y = 64;

    // Materials
    private static final class_2680 ROAD = class_2246.field_10458.method_9564();
    private static final class_2680 YELLOW_LINE = class_2246.field_10542.method_9564();
    private static final class_2680 SIDEWALK = class_2246.field_10360.method_9564();
    private static final class_2680 CURB = class_2246.field_10056.method_9564();

    /**
     * The biome holder read by CODEC is wrapped in class_1992 and passed to the superclass; the
     * class keeps no other instance state.
     */
    public NYCCityChunkGenerator(class_6880<class_1959> biome) {
        super(new class_1992(biome));
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) {
        // No carving
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
        int chunkX = chunk.method_12004().field_9181;
        int chunkZ = chunk.method_12004().field_9180;

        Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Chunk coordinate times 16 plus the local offset gives the world coordinate;
                // chunk -1 with x 3 gives world x -13.
                int worldX = chunkX * 16 + x;
                int worldZ = chunkZ * 16 + z;

                generateColumn(chunk, worldX, worldZ, random);
            }
        }
    }

    private void generateColumn(class_2791 chunk, int worldX, int worldZ, Random random) {
        // Masking with 15 recovers the local index even for negative world coordinates: -13 & 15
        // is 3, the same offset the loop started from.
        int localX = worldX & 15;
        int localZ = worldZ & 15;

        // Bedrock floor, stone fill above
        for (int y = 0; y < BASE_Y - 10; y++) {
            // This shared loop alone writes y 0 up to BASE_Y - 11 (53); each column writer then
            // fills from BASE_Y - 10 (54) upward, so the two ranges meet without a gap.
            if (y == 0) {
                chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_9987.method_9564(), false);
            } else {
                chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_10340.method_9564(), false);
            }
        }

        // Empire State Building near spawn
        int empireHalf = 20;
        // The tower square spans world -20 to 19 on both axes, 40 by 40, matching the widest tier
        // in generateEmpireStateColumn; the early return keeps streets and buildings out of it.
        boolean isInEmpireState = worldX >= -empireHalf && worldX < empireHalf &&
                                  worldZ >= -empireHalf && worldZ < empireHalf;

        if (isInEmpireState) {
            generateEmpireStateColumn(chunk, localX, localZ, worldX, worldZ);
            return;
        }

        // Calculate grid position
        int cellX = Math.floorDiv(worldX, CELL_SIZE);
        int cellZ = Math.floorDiv(worldZ, CELL_SIZE);

        int inCellX = Math.floorMod(worldX, CELL_SIZE);
        int inCellZ = Math.floorMod(worldZ, CELL_SIZE);

        boolean isStreetX = inCellX < STREET_WIDTH;
        boolean isStreetZ = inCellZ < STREET_WIDTH;
        // A column is street if either offset falls in the first STREET_WIDTH blocks, so streets
        // run along both axes and cross where both tests hold.
        boolean isStreet = isStreetX || isStreetZ;

        if (isStreet) {
            generateStreetColumn(chunk, localX, localZ, inCellX, inCellZ, isStreetX, isStreetZ);
        } else {
            int buildingHeight = getBuildingHeight(cellX, cellZ);
            int buildingType = getBuildingType(cellX, cellZ);
            // Subtracting STREET_WIDTH makes bx and bz relative to the lot, ranging from 0 to 24.
            generateBuildingColumn(chunk, localX, localZ, inCellX - STREET_WIDTH, inCellZ - STREET_WIDTH,
                                   buildingHeight, buildingType, cellX, cellZ);
        }
    }

    /**
     * Each call builds a fresh Random from the cell coordinates alone, so every chunk a 30-wide
     * cell overlaps computes the same height and the building's parts line up; the single
     * nextInt(65) yields 0 to 64.
     */
    private int getBuildingHeight(int cellX, int cellZ) {
        // Heights from 35 to 99, stable per cell
        Random r = new Random((long) cellX * 73856093L ^ cellZ * 19349663L);
        return 35 + r.nextInt(65);
    }

    /**
     * Uses different multipliers from getBuildingHeight, so style and height come from separate
     * sequences; the value 0 to 9 selects cases in getWallBlock, getWindowBlock, getCornerBlock
     * and generateRooftop.
     */
    private int getBuildingType(int cellX, int cellZ) {
        Random r = new Random((long) cellX * 83492791L ^ cellZ * 47582917L);
        return r.nextInt(10); // 10 different building styles
    }

    /**
     * Generate Empire State Building column.
     */
    private void generateEmpireStateColumn(class_2791 chunk, int localX, int localZ, int worldX, int worldZ) {
        // The offsets are world coordinates used directly, so the tower is centred on the origin,
        // with 200 levels above BASE_Y before the cap and spire.
        int towerHeight = 200;
        int dx = worldX;
        int dz = worldZ;

        // Stone foundation
        for (int y = BASE_Y - 10; y < BASE_Y; y++) {
            chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_10340.method_9564(), false);
        }
        // Overwrites the top foundation block at BASE_Y - 1 with a different surface state after
        // the loop above has filled it.
        chunk.method_12010(new class_2338(localX, BASE_Y - 1, localZ), class_2246.field_10289.method_9564(), false);

        for (int y = 0; y < towerHeight; y++) {
            int currentSize;
            // Tiers narrow every 40 levels, with widths 40, 32, 24, 16 and 10, giving half widths
            // 20, 16, 12, 8 and 5.
            if (y < 40) {
                currentSize = 40;
            } else if (y < 80) {
                currentSize = 32;
            } else if (y < 120) {
                currentSize = 24;
            } else if (y < 160) {
                currentSize = 16;
            } else {
                currentSize = 10;
            }

            int halfSize = currentSize / 2;

            // A column belongs to a tier when -halfSize <= d < halfSize, an even width with edges
            // at -halfSize and halfSize - 1; at width 32, for example, the edges are -16 and 15.
            if (dx >= -halfSize && dx < halfSize && dz >= -halfSize && dz < halfSize) {
                boolean isNorthEdge = (dz == -halfSize);
                boolean isSouthEdge = (dz == halfSize - 1);
                boolean isWestEdge = (dx == -halfSize);
                boolean isEastEdge = (dx == halfSize - 1);
                boolean isEdge = isNorthEdge || isSouthEdge || isWestEdge || isEastEdge;
                boolean isCorner = (isWestEdge || isEastEdge) && (isNorthEdge || isSouthEdge);

                class_2680 block;
                if (isCorner) {
                    block = class_2246.field_10056.method_9564();
                } else if (isEdge) {
                    // Edges alternate every four levels: levels where y mod 4 is 1 or 2 get the
                    // window state, and levels where it is 0 or 3 get the wall state.
                    if ((y % 4) == 1 || (y % 4) == 2) {
                        block = class_2246.field_9996.method_9564();
                    } else {
                        block = class_2246.field_9978.method_9564();
                    }
                } else {
                    block = class_2246.field_10124.method_9564();
                }

                chunk.method_12010(new class_2338(localX, BASE_Y + y, localZ), block, false);

                // On the last level of a tier, columns the next, narrower tier no longer covers
                // get a block one level up to close the setback ledge; at y 39, column dx 18 is
                // outside half width 16, so a block goes at BASE_Y + 40, and no later tier writes
                // there again.
                if (y == 39 || y == 79 || y == 119 || y == 159) {
                    int nextSize = (y == 39 ? 32 : (y == 79 ? 24 : (y == 119 ? 16 : 10)));
                    int nextHalf = nextSize / 2;
                    if (dx < -nextHalf || dx >= nextHalf || dz < -nextHalf || dz >= nextHalf) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + y + 1, localZ),
                                class_2246.field_10056.method_9564(), false);
                    }
                }
            }
        }

        // The cap at BASE_Y + towerHeight covers the same 10 by 10 square as the final tier,
        // closing its top.
        int topHalf = 5;
        if (dx >= -topHalf && dx < topHalf && dz >= -topHalf && dz < topHalf) {
            chunk.method_12010(new class_2338(localX, BASE_Y + towerHeight, localZ),
                    class_2246.field_10056.method_9564(), false);
        }

        if (dx >= -1 && dx <= 1 && dz >= -1 && dz <= 1) {
            for (int s = 0; s < 40; s++) {
                // spireSize is 2 for s 0 to 14 and 1 for s 15 to 29; for s 30 to 39 it computes to
                // 0, which the clamp raises to 1.
                int spireSize = 2 - (s / 15);
                if (spireSize < 1) spireSize = 1;
                if (Math.abs(dx) <= spireSize && Math.abs(dz) <= spireSize) {
                    chunk.method_12010(new class_2338(localX, BASE_Y + towerHeight + 1 + s, localZ),
                            class_2246.field_10085.method_9564(), false);
                }
            }
            // The topmost block goes at BASE_Y + 241, directly above the last spire level at
            // BASE_Y + 200 + 1 + 39.
            if (dx == 0 && dz == 0) {
                chunk.method_12010(new class_2338(localX, BASE_Y + towerHeight + 41, localZ),
                        class_2246.field_10174.method_9564(), false);
            }
        }
    }

    /**
     * Generate street column with asphalt, lines, and sidewalk.
     */
    private void generateStreetColumn(class_2791 chunk, int localX, int localZ, int inCellX, int inCellZ,
                                      boolean isStreetX, boolean isStreetZ) {
        // Stone fill under the surface
        for (int y = BASE_Y - 10; y < BASE_Y - 1; y++) {
            chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_10340.method_9564(), false);
        }

        // Sidewalk edges (outer 1-2 blocks of the street)
        boolean isSidewalk = (isStreetX && (inCellX <= 1 || inCellX >= STREET_WIDTH - 2)) ||
                            (isStreetZ && (inCellZ <= 1 || inCellZ >= STREET_WIDTH - 2));

        // Intersections are paved as road
        boolean isIntersection = isStreetX && isStreetZ;

        // Across a 5-wide street, offsets 0, 1, 3 and 4 count as sidewalk, so outside
        // intersections only offset 2 reaches the else branch; intersections skip the sidewalk so
        // the whole 5 by 5 crossing gets road surface.
        if (isSidewalk && !isIntersection) {
            // Curb at BASE_Y-1, sidewalk at BASE_Y (walkable level)
            chunk.method_12010(new class_2338(localX, BASE_Y - 1, localZ), CURB, false);
            // The sidewalk sits one block above the road surface level, on top of the curb state.
            chunk.method_12010(new class_2338(localX, BASE_Y, localZ), SIDEWALK, false);
        } else {
            // Road surface at BASE_Y-1 (sidewalk level is BASE_Y)
            boolean isCenterLine = (isStreetX && inCellX == 2) || (isStreetZ && inCellZ == 2);

            // Inside an intersection both offset-2 rows count as centre line, so the yellow lines
            // form a cross and plain ROAD fills only the remaining intersection columns.
            if (isCenterLine) {
                chunk.method_12010(new class_2338(localX, BASE_Y - 1, localZ), YELLOW_LINE, false);
            } else {
                chunk.method_12010(new class_2338(localX, BASE_Y - 1, localZ), ROAD, false);
            }
        }

        // Street lamps at intersections - tall
        if (inCellX == 1 && inCellZ == 1) {
            // Offset (1, 1) lies inside each cell's intersection, so there is one lamp per cell;
            // the post fills BASE_Y to BASE_Y + 4 and the top block goes at BASE_Y + 5.
            for (int h = 0; h < 5; h++) {
                chunk.method_12010(new class_2338(localX, BASE_Y + h, localZ),
                        class_2246.field_10576.method_9564(), false);
            }
            chunk.method_12010(new class_2338(localX, BASE_Y + 5, localZ),
                    class_2246.field_16541.method_9564(), false);
        }
    }

    /**
     * Generate building with varied architecture.
     */
    private void generateBuildingColumn(class_2791 chunk, int localX, int localZ, int bx, int bz,
                                        int height, int type, int cellX, int cellZ) {
        // A 23-block footprint in the 25-block lot leaves offsets 23 and 24 as a two-block gap on
        // the positive x and z sides, next to the following cell's street.
        int buildingSize = BLOCK_SIZE - 2; // Leave small margin

        // Street level foundation - stone below, ground block at BASE_Y-1
        for (int y = BASE_Y - 10; y < BASE_Y - 1; y++) {
            chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_10340.method_9564(), false);
        }
        // The ground block at BASE_Y - 1 is written before the margin check, so margin columns get
        // it too.
        chunk.method_12010(new class_2338(localX, BASE_Y - 1, localZ), class_2246.field_10172.method_9564(), false);

        // Check if this is in building area (not in the margin)
        if (bx < 0 || bx >= buildingSize || bz < 0 || bz >= buildingSize) {
            return;
        }

        // Edge detection for windows
        boolean isNorthEdge = (bz == 0);
        // Edges are footprint offsets 0 and 22, and a corner needs one edge on each axis.
        boolean isSouthEdge = (bz == buildingSize - 1);
        boolean isWestEdge = (bx == 0);
        boolean isEastEdge = (bx == buildingSize - 1);
        boolean isEdge = isNorthEdge || isSouthEdge || isWestEdge || isEastEdge;
        boolean isCorner = (isWestEdge || isEastEdge) && (isNorthEdge || isSouthEdge);

        // Building walls
        class_2680 wallBlock = getWallBlock(type);
        class_2680 windowBlock = getWindowBlock(type);
        class_2680 cornerBlock = getCornerBlock(type);

        for (int y = 0; y < height; y++) {
            // Storeys are 4 blocks tall: walls get windows at storey offsets 1 and 2, and the
            // interior gets a floor at offset 0 above ground, so a 40-tall building has floors at
            // y 4, 8, and so on up to 36.
            int floorLevel = y % 4;

            class_2680 block;
            if (isCorner) {
                block = cornerBlock;
            } else if (isEdge) {
                if (floorLevel == 1 || floorLevel == 2) {
                    block = windowBlock;
                } else {
                    block = wallBlock;
                }
            } else {
                if (floorLevel == 0 && y > 0) {
                    block = class_2246.field_10360.method_9564();
                } else {
                    block = class_2246.field_10124.method_9564();
                }
            }

            chunk.method_12010(new class_2338(localX, BASE_Y + y, localZ), block, false);
        }

        // Ground level entrance (center of south wall)
        if (isSouthEdge && bx >= buildingSize / 3 && bx <= buildingSize * 2 / 3 && height > 0) {
            // Doorway - 2 blocks tall
            chunk.method_12010(new class_2338(localX, BASE_Y, localZ), class_2246.field_10124.method_9564(), false);
            // The doorway covers south-edge offsets 7 to 15 (23 / 3 to 46 / 3) and replaces the
            // blocks the wall loop wrote at BASE_Y and BASE_Y + 1 with the interior state.
            chunk.method_12010(new class_2338(localX, BASE_Y + 1, localZ), class_2246.field_10124.method_9564(), false);
            // The header overwrites level 2, which the wall loop had made a window because 2 mod 4
            // is 2.
            chunk.method_12010(new class_2338(localX, BASE_Y + 2, localZ), wallBlock, false); // Door header
        }

        // Roof with architectural features
        chunk.method_12010(new class_2338(localX, BASE_Y + height, localZ), wallBlock, false);
        // The roof block sits at level height, just past the wall loop's last level at height - 1;
        // generateRooftop may overwrite it or build from height + 1 upward.
        generateRooftop(chunk, localX, localZ, bx, bz, height, type, buildingSize, wallBlock);
    }

    /**
     * Generate varied rooftop decorations.
     */
    private void generateRooftop(class_2791 chunk, int localX, int localZ, int bx, int bz,
                                 int height, int type, int buildingSize, class_2680 wallBlock) {
        int centerX = buildingSize / 2;
        int centerZ = buildingSize / 2;
        // Distance is the larger of the two axis offsets from centre 11, so each value traces a
        // square ring, from 0 at the centre to 11 at the footprint edge.
        int distFromCenter = Math.max(Math.abs(bx - centerX), Math.abs(bz - centerZ));

        // Type 9 has no case, so such buildings keep only the flat roof.
        switch (type) {
            case 0: // Center roof patch
                // Distances up to 4 cover a 9 by 9 patch that replaces roof blocks at the roof
                // level itself; the centre column is then replaced again with its own state.
                if (distFromCenter <= 4) {
                    chunk.method_12010(new class_2338(localX, BASE_Y + height, localZ),
                            class_2246.field_10542.method_9564(), false);
                }
                if (bx == centerX && bz == centerZ) {
                    chunk.method_12010(new class_2338(localX, BASE_Y + height, localZ),
                            class_2246.field_10107.method_9564(), false);
                }
                break;

            case 1: // Tall spire
                // Only the centre column gets the 15-high mast, and its top block goes at height +
                // 16.
                if (bx == centerX && bz == centerZ) {
                    for (int h = 1; h <= 15; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ),
                                class_2246.field_10576.method_9564(), false);
                    }
                    chunk.method_12010(new class_2338(localX, BASE_Y + height + 16, localZ),
                            class_2246.field_10524.method_9564(), false);
                }
                break;

            case 2: // Water tower (cylinder)
                // Distances 2 and 3 form a square shell 7 wide around a 3 by 3 hollow, with walls
                // 6 high; the centre column gets one block at height + 1.
                if (distFromCenter <= 3 && distFromCenter >= 2) {
                    for (int h = 1; h <= 6; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ),
                                class_2246.field_9975.method_9564(), false);
                    }
                }
                if (distFromCenter == 0) {
                    chunk.method_12010(new class_2338(localX, BASE_Y + height + 1, localZ),
                            class_2246.field_10020.method_9564(), false);
                }
                break;

            case 3: // Helipad
                // Columns whose offsets leave a remainder of 1 or 2 on both axes form 2 by 2 pads
                // every 4 blocks, at x 1, 2, 5, 6 and so on; bx and bz are never negative here.
                if (bx % 4 == 1 || bx % 4 == 2) {
                    if (bz % 4 == 1 || bz % 4 == 2) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + 1, localZ),
                                class_2246.field_10085.method_9564(), false);
                    }
                }
                break;

            case 4: // Art Deco crown
                if (distFromCenter <= 4) {
                    // Height falls by one per ring, from 5 at the centre down to 1 at distance 4,
                    // forming a stepped pyramid.
                    int crownHeight = 5 - distFromCenter;
                    if (crownHeight > 0) {
                        for (int h = 1; h <= crownHeight; h++) {
                            chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ),
                                    class_2246.field_10205.method_9564(), false);
                        }
                    }
                }
                break;

            case 5: // Pagoda roof
                // The corner zones are offsets 0 to 2 and 20 to 22 on both axes; their distances
                // of 9 to 11 all meet the threshold 23 / 2 - 3 = 8, so each 3 by 3 corner gets a
                // 10-high post.
                boolean roofCorner = (bx <= 2 || bx >= buildingSize - 3) && (bz <= 2 || bz >= buildingSize - 3);
                if (roofCorner && distFromCenter >= buildingSize / 2 - 3) {
                    for (int h = 1; h <= 10; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ),
                                class_2246.field_28903.method_9564(), false);
                    }
                }
                break;

            case 6: // Pentagonal crown
                // Only the ring at distance 5 gets the 5-high outline, with a different state at h
                // 2 and 3; every column within distance 5 then gets the cap at height + 6, forming
                // an 11 by 11 slab.
                if (distFromCenter <= 5) {
                    for (int h = 1; h <= 5; h++) {
                        boolean pentEdge = distFromCenter == 5;
                        if (pentEdge) {
                            if (h == 2 || h == 3) {
                                chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ),
                                        class_2246.field_10060.method_9564(), false);
                            } else {
                                chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ),
                                        class_2246.field_10107.method_9564(), false);
                            }
                        }
                    }
                    if (distFromCenter <= 5) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + 6, localZ),
                                class_2246.field_10107.method_9564(), false);
                    }
                }
                break;

            case 7: // Art Deco antenna
                // The 20-high mast stands on the centre column only, and its top block goes at
                // height + 21.
                if (bx == centerX && bz == centerZ) {
                    for (int h = 1; h <= 20; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ),
                                class_2246.field_10576.method_9564(), false);
                    }
                    chunk.method_12010(new class_2338(localX, BASE_Y + height + 21, localZ),
                            class_2246.field_10174.method_9564(), false);
                }
                break;

            case 8: // Setback tiers
                // 11 minus the distance falls in 1 to 3 only for distances 10, 9 and 8, so three
                // rings step inward from 1 to 3 high, while the outer edge at 11 and the inner
                // area stay flat.
                int roofHeight = buildingSize / 2 - distFromCenter;
                if (roofHeight > 0 && roofHeight <= 3) {
                    for (int h = 1; h <= roofHeight; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ),
                                wallBlock, false);
                    }
                }
                break;
        }
    }

    /**
     * Types 0 to 9 each map to a state; the default serves only values outside the 0 to 9 range
     * that getBuildingType returns.
     */
    private class_2680 getWallBlock(int type) {
        return switch (type) {
            case 0 -> class_2246.field_9978.method_9564();
            case 1 -> class_2246.field_10093.method_9564();
            case 2 -> class_2246.field_10104.method_9564();
            case 3 -> class_2246.field_10107.method_9564();
            case 4 -> class_2246.field_10038.method_9564();
            case 5 -> class_2246.field_10297.method_9564();
            case 6 -> class_2246.field_28900.method_9564();
            case 7 -> class_2246.field_27114.method_9564();
            case 8 -> class_2246.field_9979.method_9564();
            case 9 -> class_2246.field_10415.method_9564();
            default -> class_2246.field_10172.method_9564();
        };
    }

    private class_2680 getWindowBlock(int type) {
        return switch (type) {
            case 0 -> class_2246.field_9996.method_9564();
            case 1 -> class_2246.field_10271.method_9564();
            case 2 -> class_2246.field_10073.method_9564();
            case 3 -> class_2246.field_10248.method_9564();
            case 4 -> class_2246.field_10555.method_9564();
            case 5 -> class_2246.field_10227.method_9564();
            case 6 -> class_2246.field_10399.method_9564();
            case 7 -> class_2246.field_10157.method_9564();
            case 8 -> class_2246.field_10049.method_9564();
            case 9 -> class_2246.field_10272.method_9564();
            default -> class_2246.field_9997.method_9564();
        };
    }

    /**
     * Types 0 and 1 share a state, and type 3 has no case, so it gets the default, the same state
     * as CURB.
     */
    private class_2680 getCornerBlock(int type) {
        return switch (type) {
            case 0, 1 -> class_2246.field_10346.method_9564();
            case 2 -> class_2246.field_10104.method_9564();
            case 4 -> class_2246.field_10205.method_9564();
            case 5 -> class_2246.field_28903.method_9564();
            case 6 -> class_2246.field_27114.method_9564();
            case 7 -> class_2246.field_10085.method_9564();
            case 8 -> class_2246.field_10361.method_9564();
            case 9 -> class_2246.field_10266.method_9564();
            default -> class_2246.field_10056.method_9564();
        };
    }

    @Override
    public void method_12107(class_3233 region) { }

    @Override
    public int method_12104() {
        return 384;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // Completes at once and returns the chunk unchanged; in this class, all block writing
        // happens in method_12110.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int method_16398() {
        // Returns BASE_Y - 1, the level where road, curb and building ground blocks sit.
        return BASE_Y - 1;
    }

    @Override
    public int method_33730() {
        return 0;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // Returns BASE_Y for every position and heightmap type, regardless of buildings or the
        // tower.
        return BASE_Y;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Stone for the lowest BASE_Y entries, air above
        class_2680[] states = new class_2680[world.method_31605()];
        // The array length comes from world.method_31605(), and the first BASE_Y entries, 64 of
        // them, get the stone state.
        for (int i = 0; i < states.length; i++) {
            // Index 0 = world bottom
            if (i < BASE_Y) {
                states[i] = class_2246.field_10340.method_9564();
            } else {
                states[i] = class_2246.field_10124.method_9564();
            }
        }
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        // Adds one fixed line, the same for every position.
        text.add("New York City");
    }

    public static void register() {
        // Registers CODEC, the same instance method_28506 returns, under the id SpidermanMod.id
        // builds from nyc_city, then logs the registration.
        class_2378.method_10230(class_7923.field_41157,
                SpidermanMod.id("nyc_city"),
                CODEC);

        SpidermanMod.LOGGER.info("Registered NYC City Chunk Generator");
    }
}
