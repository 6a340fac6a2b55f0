/*
 * Lays out a repeating street grid. Every 50 blocks in x there is a north-south avenue band, and
 * every 50 in z an east-west street band; each band is 13 blocks wide (3 sidewalk, 7 road, 3
 * sidewalk). All classification works on Math.floorMod offsets, so negative coordinates map into
 * 0..49 the same way as positive ones. generateStreetBlock handles one column: it lays foundation,
 * clears air above ground level, then hands off to the avenue, street or intersection writer
 * depending on which bands the column falls in. generateStreetFurniture scans a 16x16 chunk for
 * lamps, traffic lights and manholes, and must run after the street columns are written, because
 * generateStreetBlock clears the air where those poles stand.
 */
package com.brarerio.world.gen;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

public class CityGridGenerator {
    
    // Grid layout constants
    public static final int AVENUE_SPACING = 50;  // Blocks between N-S avenues
    public static final int STREET_SPACING = 50;  // Blocks between E-W streets
    public static final int ROAD_WIDTH = 7;       // Blocks for road
    public static final int SIDEWALK_WIDTH = 3;   // Blocks for sidewalk each side
    /**
     * Comes to 13, so offsets 0..12 of each 50-block period are street and 13..49 are the 37
     * blocks between bands.
     */
    public static final int TOTAL_STREET_WIDTH = ROAD_WIDTH + (SIDEWALK_WIDTH * 2);
    
    /**
     * Sidewalks sit at this height and roads one block lower, at 63.
     */
    public static final int GROUND_Y = 64;
    
    // Block types
    public static final class_2680 ROAD = class_2246.field_10458.method_9564();
    public static final class_2680 YELLOW_LINE = class_2246.field_10542.method_9564();
    public static final class_2680 WHITE_LINE = class_2246.field_10107.method_9564();
    public static final class_2680 CROSSWALK = class_2246.field_10107.method_9564();
    public static final class_2680 SIDEWALK = class_2246.field_10360.method_9564();
    public static final class_2680 CURB = class_2246.field_10056.method_9564();
    public static final class_2680 MANHOLE = class_2246.field_10085.method_9564();
    
    /**
     * Check if position is on a street (road or sidewalk)
     */
    public static boolean isOnStreet(int x, int z) {
        // floorMod rather than % keeps the offset in 0..49 for negative x: x = -1 gives 49,
        // outside the band, while % would give -1 and count as street.
        int avenueOffset = Math.floorMod(x, AVENUE_SPACING);
        if (avenueOffset < TOTAL_STREET_WIDTH) {
            return true; // On avenue (road or sidewalk)
        }
        
        // Reached only when x is off an avenue; a column counts as street if it lies in either
        // band.
        int streetOffset = Math.floorMod(z, STREET_SPACING);
        if (streetOffset < TOTAL_STREET_WIDTH) {
            return true; // On street (road or sidewalk)
        }
        
        return false;
    }
    
    /**
     * Check if position is at an intersection
     */
    public static boolean isIntersection(int x, int z) {
        int avenueOffset = Math.floorMod(x, AVENUE_SPACING);
        int streetOffset = Math.floorMod(z, STREET_SPACING);
        
        // Both bands overlap in a 13x13 square at each grid crossing; for example x = 105, z = -40
        // gives offsets 5 and 10, an intersection.
        return avenueOffset < TOTAL_STREET_WIDTH && streetOffset < TOTAL_STREET_WIDTH;
    }
    
    /**
     * Generate street block at this position
     */
    public static void generateStreetBlock(class_5281 world, int x, int z, class_5819 random) {
        int avenueOffset = Math.floorMod(x, AVENUE_SPACING);
        int streetOffset = Math.floorMod(z, STREET_SPACING);
        
        boolean onAvenue = avenueOffset < TOTAL_STREET_WIDTH;
        boolean onStreet = streetOffset < TOTAL_STREET_WIDTH;
        boolean atIntersection = onAvenue && onStreet;
        
        // Determine if this spot is sidewalk or road
        boolean isSidewalk = false;
        if (onAvenue) {
            // Offsets 0..2 and 10..12 are sidewalk; 3..9 are the seven road blocks.
            isSidewalk = avenueOffset < SIDEWALK_WIDTH || avenueOffset >= SIDEWALK_WIDTH + ROAD_WIDTH;
        }
        if (onStreet) {
            boolean streetSidewalk = streetOffset < SIDEWALK_WIDTH || streetOffset >= SIDEWALK_WIDTH + ROAD_WIDTH;
            // Off an avenue the street band decides. At an intersection isSidewalk keeps the
            // avenue-based value, so only avenue offsets 3..9 drop the column to road height
            // there.
            if (!onAvenue) {
                isSidewalk = streetSidewalk;
            } else if (streetSidewalk && isSidewalk) {
                isSidewalk = true;
            }
        }
        
        // Base height
        int roadY = isSidewalk ? GROUND_Y : GROUND_Y - 1;
        // pos is the surface block for the avenue and street writers; the intersection writer
        // computes its own height instead.
        class_2338 pos = new class_2338(x, roadY, z);
        
        // Fill under road with stone foundation
        for (int y = roadY - 1; y >= roadY - 5; y--) {
            class_2338 foundationPos = new class_2338(x, y, z);
            world.method_8652(foundationPos, class_2246.field_10340.method_9564(), 2);
        }
        
        // Clear above for air space
        for (int y = 0; y <= 6; y++) {
            world.method_8652(new class_2338(x, GROUND_Y + y, z), class_2246.field_10124.method_9564(), 2);
        }
        
        if (isSidewalk) {
            // Base under the sidewalk
            world.method_8652(new class_2338(x, GROUND_Y - 1, z), class_2246.field_10340.method_9564(), 2);
        }
        
        // The intersection case must be tested first, since those columns also satisfy onAvenue
        // and onStreet.
        if (atIntersection) {
            // Example: avenueOffset 1 and streetOffset 5 give isSidewalk true from the avenue
            // test, so foundation starts at 63 and 64 is cleared; this writer then puts a
            // crosswalk stripe at 63.
            generateIntersectionBlock(world, x, z, avenueOffset, streetOffset);
        } else if (onAvenue) {
            generateAvenueBlock(world, pos, avenueOffset, z);
        } else if (onStreet) {
            generateStreetBlockEW(world, pos, streetOffset, x);
        }
    }
    
    /**
     * Generate avenue (N-S) road block
     */
    private static void generateAvenueBlock(class_5281 world, class_2338 pos, int offset, int z) {
        // offset is the avenue offset 0..12, and z drives the dash patterns along the avenue's
        // length.
        if (offset < SIDEWALK_WIDTH) {
            // Left sidewalk
            world.method_8652(pos, SIDEWALK, 2);
            if (offset == 2) {
                // Overwrites the sidewalk just placed, so the inner edge at offset 2 becomes curb;
                // on the right side the curb is offset 10.
                world.method_8652(pos, CURB, 2);
            }
        } else if (offset >= SIDEWALK_WIDTH + ROAD_WIDTH) {
            // Right sidewalk
            world.method_8652(pos, SIDEWALK, 2);
            if (offset == SIDEWALK_WIDTH + ROAD_WIDTH) {
                world.method_8652(pos, CURB, 2);
            }
        } else {
            // Road area
            int roadOffset = offset - SIDEWALK_WIDTH;
            
            // Yellow center line
            int centerLine = ROAD_WIDTH / 2;
            if (roadOffset == centerLine) {
                // Dashed yellow line
                if (Math.floorMod(z, 8) < 4) {
                    world.method_8652(pos, YELLOW_LINE, 2);
                } else {
                    world.method_8652(pos, ROAD, 2);
                }
            } else if (roadOffset == 1 || roadOffset == ROAD_WIDTH - 2) {
                // White lane lines
                if (Math.floorMod(z, 12) < 3) {
                    world.method_8652(pos, WHITE_LINE, 2);
                } else {
                    world.method_8652(pos, ROAD, 2);
                }
            } else {
                world.method_8652(pos, ROAD, 2);
            }
        }
    }
    
    /**
     * Generate street (E-W) road block
     */
    private static void generateStreetBlockEW(class_5281 world, class_2338 pos, int offset, int x) {
        // Mirrors generateAvenueBlock with x driving the dashes; streets get only the centre line,
        // no white lane lines.
        if (offset < SIDEWALK_WIDTH) {
            // Top sidewalk
            world.method_8652(pos, SIDEWALK, 2);
            if (offset == 2) {
                world.method_8652(pos, CURB, 2);
            }
        } else if (offset >= SIDEWALK_WIDTH + ROAD_WIDTH) {
            // Bottom sidewalk
            world.method_8652(pos, SIDEWALK, 2);
            if (offset == SIDEWALK_WIDTH + ROAD_WIDTH) {
                world.method_8652(pos, CURB, 2);
            }
        } else {
            // Road area
            int roadOffset = offset - SIDEWALK_WIDTH;
            
            // Yellow center line
            int centerLine = ROAD_WIDTH / 2;
            if (roadOffset == centerLine) {
                if (Math.floorMod(x, 8) < 4) {
                    world.method_8652(pos, YELLOW_LINE, 2);
                } else {
                    world.method_8652(pos, ROAD, 2);
                }
            } else {
                world.method_8652(pos, ROAD, 2);
            }
        }
    }
    
    /**
     * Generate intersection block
     */
    private static void generateIntersectionBlock(class_5281 world, int x, int z, int avenueOffset, int streetOffset) {
        // Same 0..2 / 10..12 sidewalk test as generateStreetBlock, applied to each axis
        // separately.
        boolean inAvenueSidewalk = avenueOffset < SIDEWALK_WIDTH || avenueOffset >= SIDEWALK_WIDTH + ROAD_WIDTH;
        boolean inStreetSidewalk = streetOffset < SIDEWALK_WIDTH || streetOffset >= SIDEWALK_WIDTH + ROAD_WIDTH;
        
        // Both axes sidewalk: the four 3x3 corner squares, set at GROUND_Y with a foundation block
        // written alongside.
        if (inAvenueSidewalk && inStreetSidewalk) {
            // Corner - sidewalk
            class_2338 pos = new class_2338(x, GROUND_Y, z);
            world.method_8652(pos, SIDEWALK, 2);
            world.method_8652(pos.method_10074(), class_2246.field_10340.method_9564(), 2);
        } else if (!inAvenueSidewalk && !inStreetSidewalk) {
            // Center of intersection - plain road
            class_2338 pos = new class_2338(x, GROUND_Y - 1, z);
            world.method_8652(pos, ROAD, 2);
        } else {
            // Crosswalk area
            class_2338 pos = new class_2338(x, GROUND_Y - 1, z);
            
            // The remaining strips are road on one axis and sidewalk on the other; stripes run on
            // every other block across the road.
            boolean isCrosswalk = false;
            if (inAvenueSidewalk) {
                // We're on avenue sidewalk, draw perpendicular crosswalk
                int roadOffset = streetOffset - SIDEWALK_WIDTH;
                if (Math.floorMod(roadOffset, 2) == 0) {
                    isCrosswalk = true;
                }
            } else {
                int roadOffset = avenueOffset - SIDEWALK_WIDTH;
                if (Math.floorMod(roadOffset, 2) == 0) {
                    isCrosswalk = true;
                }
            }
            
            if (isCrosswalk) {
                world.method_8652(pos, CROSSWALK, 2);
            } else {
                world.method_8652(pos, ROAD, 2);
            }
        }
    }
    
    /**
     * Generate street furniture (lamps, traffic lights, manholes)
     */
    public static void generateStreetFurniture(class_5281 world, int chunkX, int chunkZ, class_5819 random) {
        // Chunk coordinates times 16 give the chunk's first block; the loops cover its 16x16
        // columns.
        int startX = chunkX * 16;
        int startZ = chunkZ * 16;
        
        for (int x = startX; x < startX + 16; x++) {
            for (int z = startZ; z < startZ + 16; z++) {
                int avenueOffset = Math.floorMod(x, AVENUE_SPACING);
                int streetOffset = Math.floorMod(z, STREET_SPACING);
                
                // Street lamp every 20 blocks on avenues
                if (avenueOffset == 1 && Math.floorMod(z, 20) == 0 && !isIntersection(x, z)) {
                    generateLampPost(world, new class_2338(x, GROUND_Y, z));
                }
                
                // Street lamp every 20 blocks on streets
                if (streetOffset == 1 && Math.floorMod(x, 20) == 0 && !isIntersection(x, z)) {
                    generateLampPost(world, new class_2338(x, GROUND_Y, z));
                }
                
                // Traffic light at intersections
                if (isIntersection(x, z) && avenueOffset == 1 && streetOffset == 1) {
                    generateTrafficLight(world, new class_2338(x, GROUND_Y, z));
                }
                
                // Manhole covers every 30 blocks
                if (!isIntersection(x, z) && avenueOffset == SIDEWALK_WIDTH + 2 && Math.floorMod(z, 30) == 0) {
                    world.method_8652(new class_2338(x, GROUND_Y - 1, z), MANHOLE, 2);
                }
            }
        }
    }
    
    /**
     * Generate a street lamp post
     */
    private static void generateLampPost(class_5281 world, class_2338 base) {
        class_2680 pole = class_2246.field_10576.method_9564();
        class_2680 lamp = class_2246.field_16541.method_9564();
        
        // Pole (5 blocks tall)
        for (int y = 1; y <= 5; y++) {
            // base is at GROUND_Y, the sidewalk surface, so the pole fills y 65..69 and the lamp
            // sits at 70, the top of the air cleared by generateStreetBlock.
            world.method_8652(base.method_10086(y), pole, 2);
        }
        
        // Lamp on top
        world.method_8652(base.method_10086(6), lamp, 2);
    }
    
    /**
     * Generate a traffic light
     */
    private static void generateTrafficLight(class_5281 world, class_2338 base) {
        class_2680 pole = class_2246.field_10038.method_9564();
        
        // Pole
        for (int y = 1; y <= 6; y++) {
            // Pole fills y 65..70 above the corner sidewalk.
            world.method_8652(base.method_10086(y), pole, 2);
        }
        
        // Horizontal arm
        class_2338 arm = base.method_10086(6);
        // The arm runs three blocks out from the pole's top block.
        for (int i = 1; i <= 3; i++) {
            world.method_8652(arm.method_10077(i), pole, 2);
        }
        
        // Traffic light box
        class_2338 lightBase = arm.method_10077(3);
        world.method_8652(lightBase, class_2246.field_10458.method_9564(), 2);
        world.method_8652(lightBase.method_10074(), class_2246.field_10058.method_9564(), 2);
        
        // Lights
        world.method_8652(lightBase.method_10087(2), class_2246.field_10542.method_9564(), 2);
        world.method_8652(lightBase.method_10087(3), class_2246.field_10421.method_9564(), 2);
    }
}
