/*
 * Builds fixed block-state structures into a class_5281 world. Every write goes through
 * method_8652 with flag 2, and nearly every position is an offset from a caller-given anchor made
 * with method_10069. The class has no mutable state, only final palette states. Each generator
 * uses its own constants or draws sizes from the class_5819 passed in. Most of them loop y, x and
 * z over a box, sort each cell into corner, edge or interior, and pick a wall, a window band from
 * a y modulo, or a floor slab. Later passes overwrite earlier ones, so the order of passes decides
 * which block wins. generateResidentialHighrise is the only generator that calls another one:
 * generateWaterTower for its roof.
 */
package com.brarerio.world.gen;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

/**
 * Every member is static and nothing is kept between calls, so the methods are called directly
 * without an instance.
 */
public class NYCChunkGenerator {

    // Block palette for NYC buildings
    public static final class_2680 GLASS = class_2246.field_10271.method_9564();
    /**
     * Each palette entry is built once from method_9564 and shared by every call that uses it.
     */
    public static final class_2680 DARK_GLASS = class_2246.field_10555.method_9564();
    public static final class_2680 CONCRETE = class_2246.field_10038.method_9564();
    public static final class_2680 DARK_CONCRETE = class_2246.field_10458.method_9564();
    public static final class_2680 LIGHT_CONCRETE = class_2246.field_10107.method_9564();
    public static final class_2680 BRICK = class_2246.field_10104.method_9564();
    public static final class_2680 STONE_BRICK = class_2246.field_10056.method_9564();
    public static final class_2680 IRON = class_2246.field_10085.method_9564();
    public static final class_2680 GOLD = class_2246.field_10205.method_9564();
    public static final class_2680 COPPER = class_2246.field_27119.method_9564();
    public static final class_2680 LIGHT = class_2246.field_10174.method_9564();
    public static final class_2680 GLOWSTONE = class_2246.field_10171.method_9564();
    /**
     * ROAD reads the same field_10458 as DARK_CONCRETE, so both constants come from one block;
     * changing one constant leaves the other as it is.
     */
    public static final class_2680 ROAD = class_2246.field_10458.method_9564();
    public static final class_2680 SIDEWALK = class_2246.field_10360.method_9564();
    /**
     * The parking garage's barrier reads this same field_10542 through its own local, so editing
     * YELLOW_LINE does not change the barriers.
     */
    public static final class_2680 YELLOW_LINE = class_2246.field_10542.method_9564();

    /**
     * Generate a skyscraper structure
     */
    public static void generateSkyscraper(class_5281 world, class_2338 pos, class_5819 random,
                                          int height, int width, int depth) {
        // Results 0 to 3 pick a specific block; any other result falls to the default branch and
        // gives LIGHT_CONCRETE.
        int style = random.method_43048(5);
        class_2680 primaryBlock = switch (style) {
            case 0 -> GLASS;
            case 1 -> CONCRETE;
            case 2 -> DARK_GLASS;
            case 3 -> STONE_BRICK;
            default -> LIGHT_CONCRETE;
        };

        // The two glass styles, 0 and 2, get IRON framing; every other style gets DARK_CONCRETE.
        class_2680 frameBlock = style == 0 || style == 2 ? IRON : DARK_CONCRETE;

        // Build main structure
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < depth; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);

                    // isEdge is also true on corners, but the corner test runs first, so the four
                    // corners form unbroken frame columns from y 0 to the top.
                    boolean isEdge = x == 0 || x == width - 1 || z == 0 || z == depth - 1;
                    boolean isCorner = (x == 0 || x == width - 1) && (z == 0 || z == depth - 1);
                    // Window bands are rows where y % 4 is 2 or 3, such as 2, 3, 6, 7, 10 and 11.
                    // Rows 0 and 1 of each group of four stay solid frame.
                    boolean isWindowLevel = (y % 4) == 2 || (y % 4) == 3;

                    if (isCorner) {
                        world.method_8652(blockPos, frameBlock, 2);
                    } else if (isEdge) {
                        // The y < height - 1 guard keeps the top row solid. With height 8, y = 7
                        // gives 7 % 4 = 3, a window row, but it becomes frame.
                        if (isWindowLevel && y > 1 && y < height - 1) {
                            world.method_8652(blockPos, primaryBlock, 2); // Windows
                        } else {
                            world.method_8652(blockPos, frameBlock, 2);
                        }
                    } else if (y == 0 || y == height - 1) {
                        // Interior cells are written only on the ground row, the top row and every
                        // fourth row. All other interior cells keep whatever the world already
                        // held.
                        world.method_8652(blockPos, CONCRETE, 2); // Floors/ceilings
                    } else if ((y % 4) == 0) {
                        world.method_8652(blockPos, CONCRETE, 2); // Floor slabs
                    }
                }
            }
        }

        // Add antenna/spire at top
        world.method_8652(pos.method_10069(width/2, height, depth/2), LIGHT, 2);
        // A spire is added only when height is over 40. Its loop starts at y = height, so its
        // first IRON replaces the LIGHT just placed above the centre.
        if (height > 40) {
            // Tall building - add spire
            int spireHeight = height / 5;
            // With height 50, spireHeight is 10: IRON fills y 50 to 59 and the field_27171 cap
            // sits at y 60.
            for (int y = 0; y < spireHeight; y++) {
                world.method_8652(pos.method_10069(width/2, height + y, depth/2), IRON, 2);
            }
            world.method_8652(pos.method_10069(width/2, height + spireHeight, depth/2),
                class_2246.field_27171.method_9564(), 2);
        }
    }

    /**
     * Art Deco Empire State Building style
     */
    public static void generateEmpireStateBuilding(class_5281 world, class_2338 pos) {
        // Stepped setbacks

        // Base (floors 1-30)
        for (int y = 0; y < 30; y++) {
            // shrink is 0, 1 and 2 for y 0–9, 10–19 and 20–29. That gives sizes 20, 18 and 16, and
            // making the offset equal to shrink keeps each tier centred on the 20-wide footprint.
            int shrink = y / 10; // Setbacks every 10 floors
            int size = 20 - shrink * 2;
            int offset = shrink;

            for (int x = 0; x < size; x++) {
                for (int z = 0; z < size; z++) {
                    class_2338 blockPos = pos.method_10069(x + offset, y, z + offset);

                    boolean isEdge = x == 0 || x == size - 1 || z == 0 || z == size - 1;
                    boolean isWindowLevel = (y % 4) == 2 || (y % 4) == 3;

                    if (isEdge) {
                        world.method_8652(blockPos, isWindowLevel ? GLASS : STONE_BRICK, 2);
                    } else if ((y % 4) == 0) {
                        world.method_8652(blockPos, STONE_BRICK, 2);
                    }
                }
            }
        }

        // Middle section (floors 30-80)
        for (int y = 30; y < 80; y++) {
            // A width of 14 at offset 3 leaves three blocks each side of the 20-wide base (3 + 14
            // + 3).
            int size = 14;
            int offset = 3;
            for (int x = 0; x < size; x++) {
                for (int z = 0; z < size; z++) {
                    class_2338 blockPos = pos.method_10069(x + offset, y, z + offset);
                    boolean isEdge = x == 0 || x == size - 1 || z == 0 || z == size - 1;
                    boolean isWindowLevel = (y % 4) == 2 || (y % 4) == 3;

                    if (isEdge) {
                        world.method_8652(blockPos, isWindowLevel ? GLASS : STONE_BRICK, 2);
                    } else if ((y % 4) == 0) {
                        world.method_8652(blockPos, STONE_BRICK, 2);
                    }
                }
            }
        }

        // Upper tower (floors 80-100)
        for (int y = 80; y < 100; y++) {
            // A width of 8 at offset 6 is centred the same way (6 + 8 + 6). This tier gets stone
            // walls only, with no window bands or floor slabs.
            int size = 8;
            int offset = 6;
            for (int x = 0; x < size; x++) {
                for (int z = 0; z < size; z++) {
                    class_2338 blockPos = pos.method_10069(x + offset, y, z + offset);
                    boolean isEdge = x == 0 || x == size - 1 || z == 0 || z == size - 1;
                    if (isEdge) {
                        world.method_8652(blockPos, STONE_BRICK, 2);
                    }
                }
            }
        }

        // Mooring mast
        for (int y = 100; y < 130; y++) {
            // The mast column at (10, 10) lies inside the upper tower's span of x and z 6 to 13.
            // It fills y 100 to 129, and the field_27171 cap goes at y 130.
            world.method_8652(pos.method_10069(10, y, 10), IRON, 2);
        }
        world.method_8652(pos.method_10069(10, 130, 10), class_2246.field_27171.method_9564(), 2);
    }

    /**
     * Manhattan Flatiron Building
     */
    public static void generateFlatIronBuilding(class_5281 world, class_2338 pos) {
        // Triangular wedge shape
        int height = 45;
        // The footprint starts 15 wide along x and loses one block every 15 rows.
        int maxWidth = 15;

        for (int y = 0; y < height; y++) {
            // Through integer division, levelWidth is 15 for y 0–14, 14 for y 15–29 and 13 for y
            // 30–44.
            int levelWidth = maxWidth - (y / 15); // Taper as it goes up

            for (int x = 0; x < levelWidth; x++) {
                // Triangle shape - depth decreases with x
                int depth = (int)((levelWidth - x) * 0.8);

                // depth is truncated. With levelWidth 15, x = 0 gives 12, x = 10 gives 4 (z 0 to
                // 3), and x = 14 gives 0, so that column is skipped. Using z == depth - 1 as an
                // edge traces the slanted face.
                for (int z = 0; z < depth; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);

                    boolean isEdge = x == 0 || x == levelWidth - 1 || z == 0 || z == depth - 1;
                    // This tower uses a three-row rhythm: rows where y % 3 is 1 or 2 get glass on
                    // the walls, and rows where y % 3 is 0 get a brick band and an interior slab.
                    boolean isWindowLevel = (y % 3) == 1 || (y % 3) == 2;

                    if (isEdge) {
                        world.method_8652(blockPos, isWindowLevel ? GLASS : BRICK, 2);
                    } else if ((y % 3) == 0) {
                        world.method_8652(blockPos, BRICK, 2);
                    }
                }
            }
        }

        // Top
        world.method_8652(pos.method_10069(0, height, 0), IRON, 2);
    }

    /**
     * Art Deco Chrysler Building style
     */
    public static void generateChryslerBuilding(class_5281 world, class_2338 pos) {
        // Tall with spire, decorative crown

        int height = 90;

        // Main body
        for (int y = 0; y < height - 20; y++) {
            // For y 0–69, size is 16, 15, 14 and 13 in bands of 20 rows. The offset (16 - size) /
            // 2 truncates to 0, 0, 1 and 1, so a 15-wide layer spans 0 to 14 of the 16.
            int size = 16 - y / 20;
            int offset = (16 - size) / 2;

            for (int x = 0; x < size; x++) {
                for (int z = 0; z < size; z++) {
                    class_2338 blockPos = pos.method_10069(x + offset, y, z + offset);

                    boolean isEdge = x == 0 || x == size - 1 || z == 0 || z == size - 1;
                    boolean isWindowLevel = (y % 4) == 2 || (y % 4) == 3;

                    if (isEdge) {
                        world.method_8652(blockPos, isWindowLevel ? DARK_GLASS : LIGHT_CONCRETE, 2);
                    } else if ((y % 4) == 0) {
                        world.method_8652(blockPos, LIGHT_CONCRETE, 2);
                    }
                }
            }
        }

        // Crown/spire
        for (int y = height - 20; y < height; y++) {
            // level runs 0 to 19 over the top 20 rows. size falls from 10 to 1. At level 0, offset
            // 3 places the ring over 3 to 12.
            int level = y - (height - 20);
            int size = 10 - level / 2;
            int offset = (16 - size) / 2;

            for (int x = 0; x < size; x++) {
                for (int z = 0; z < size; z++) {
                    class_2338 blockPos = pos.method_10069(x + offset, y, z + offset);
                    boolean isEdge = x == 0 || x == size - 1 || z == 0 || z == size - 1;
                    // Above level 15 (levels 16 to 19, sizes 2 and 1) the whole layer is filled
                    // with IRON instead of just its ring.
                    if (isEdge || level > 15) {
                        world.method_8652(blockPos, IRON, 2);
                    }
                }
            }
        }

        // Spire
        for (int y = height; y < height + 15; y++) {
            // The spire column stands at (8, 8) and runs from y 90 to 104, directly above the
            // crown's last layer.
            world.method_8652(pos.method_10069(8, y, 8), IRON, 2);
        }
    }

    /**
     * One World Trade style - Antenna tower
     */
    public static void generateOneWorldTrade(class_5281 world, class_2338 pos) {
        // Tall glass tower with distinctive shape
        int height = 120;

        // The turn angle grows in proportion to y, from 0 at the base to just under a quarter turn
        // of π/4 at y 119.
        for (int y = 0; y < height; y++) {
            // Square floor plate, twisting with height
            double twist = (double)y / height * Math.PI / 4;
            // size is 18, 17, 16 and 15 for y 0–29, 30–59, 60–89 and 90–119.
            int size = 18 - y / 30;
            int center = 9;

            // The loop spans -size/2 to size/2 - 1, which is 2*(size/2) cells. An odd size of 17
            // therefore covers -8 to 7, the same 16 cells as size 16.
            for (int x = -size/2; x < size/2; x++) {
                for (int z = -size/2; z < size/2; z++) {
                    // Rotate based on twist
                    double rx = x * Math.cos(twist) - z * Math.sin(twist);
                    double rz = x * Math.sin(twist) + z * Math.cos(twist);

                    class_2338 blockPos = pos.method_10069((int)(rx + center), y, (int)(rz + center));

                    // Hollow interior
                    boolean isEdge = x == -size/2 || x == size/2 - 1 || z == -size/2 || z == size/2 - 1;

                    // The edge test uses the unrotated grid coordinates, so the glass ring is the
                    // square's perimeter before rotation.
                    if (isEdge) {
                        world.method_8652(blockPos, GLASS, 2);
                    } else if ((y % 4) == 0) {
                        world.method_8652(blockPos, LIGHT_CONCRETE, 2);
                    }
                }
            }
        }

        // Antenna
        for (int y = height; y < height + 40; y++) {
            // The antenna rises from (9, 9), the same point the rotation centres on, and runs from
            // y 120 to 159.
            world.method_8652(pos.method_10069(9, y, 9), IRON, 2);
        }
    }

    /**
     * Metropolitan Opera House
     */
    public static void generateMetropolitanOpera(class_5281 world, class_2338 pos) {
        // Grand facade with arches

        int width = 30;
        // The hall is a 30 by 25 by 20 shell anchored at pos, with the front face at z 0.
        int depth = 25;
        int height = 20;

        // Main structure
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < depth; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);

                    boolean isEdge = x == 0 || x == width - 1 || z == 0 || z == depth - 1;

                    // Only the perimeter walls, the full ground floor and the full roof at y 19
                    // are written. The hall's interior is left unchanged.
                    if (isEdge || y == 0 || y == height - 1) {
                        world.method_8652(blockPos, LIGHT_CONCRETE, 2);
                    }
                }
            }
        }

        // Arched windows on front
        for (int col = 0; col < 5; col++) {
            // Arches start at x 3, 8, 13, 18 and 23. Each spans three blocks (z % 3 gives offsets
            // 0 to 2) on the front face z = 0, 12 high in the middle and 11 at the sides.
            int colX = 3 + col * 5;
            // Arch shape
            for (int y = 1; y < 12; y++) {
                // The arch pass runs after the shell, so its DARK_GLASS replaces wall blocks on
                // the front face. The top cell of each arch column is LIGHT_CONCRETE, forming the
                // rim.
                for (int z = 0; z < 3; z++) {
                    int archWidth = 3;
                    int archCenter = colX + archWidth / 2;
                    double dist = Math.abs(colX + (z % 3) - archCenter);
                    // archCenter is colX + 1. For the outer columns dist is 1, so 12 - 0.5 = 11.5
                    // truncates to 11, giving glass at y 1–9 and the rim at 10. For the centre,
                    // dist 0 gives 12, with the rim at y 11.
                    int maxHeight = (int)(12 - dist * dist / 2);

                    if (y < maxHeight) {
                        class_2338 blockPos = pos.method_10069(colX + (z % 3), y, 0);
                        world.method_8652(blockPos, y == maxHeight - 1 ? LIGHT_CONCRETE : DARK_GLASS, 2);
                    }
                }
            }
        }

        // Chandelier lights below the ceiling
        for (int x = 5; x < width - 5; x += 5) {
            // Lights sit at x 5, 10, 15 and 20 and at z 5, 10 and 15. That is 12 positions at y
            // 18, just under the roof at y 19.
            for (int z = 5; z < depth - 5; z += 5) {
                world.method_8652(pos.method_10069(x, height - 2, z), GLOWSTONE, 2);
            }
        }
    }

    /**
     * Statue of Liberty replica (smaller scale)
     */
    public static void generateStatueOfLiberty(class_5281 world, class_2338 pos) {
        // Pedestal
        for (int y = 0; y < 30; y++) {
            // The pedestal is solid, not hollow. Its widths are 15, 14 and 13 per ten rows, with
            // offsets 0, 0 and 1 from (15 - size) / 2.
            int size = 15 - y / 10;
            int offset = (15 - size) / 2;

            for (int x = 0; x < size; x++) {
                for (int z = 0; z < size; z++) {
                    class_2338 blockPos = pos.method_10069(x + offset, y, z + offset);
                    world.method_8652(blockPos, STONE_BRICK, 2);
                }
            }
        }

        // Statue body - copper/green
        int baseY = 30;

        // Robe
        for (int y = 0; y < 50; y++) {
            // The robe narrows from 8 to 4 every ten rows. The offset 4 + (8 - bodyWidth) / 2
            // centres it; for example width 6 gives offset 5, spanning 5 to 10. Only the ring is
            // written, so the robe is hollow.
            int bodyWidth = 8 - y / 10;
            int offset = 4 + (8 - bodyWidth) / 2;

            for (int x = 0; x < bodyWidth; x++) {
                for (int z = 0; z < bodyWidth; z++) {
                    class_2338 blockPos = pos.method_10069(x + offset, baseY + y, z + offset);

                    boolean isEdge = x == 0 || x == bodyWidth - 1 || z == 0 || z == bodyWidth - 1;

                    if (isEdge) {
                        world.method_8652(blockPos, COPPER, 2);
                    }
                }
            }
        }

        // Head
        for (int y = 50; y < 58; y++) {
            // The head is a solid 5 by 5 block at x and z 5 to 9, covering eight rows above baseY
            // + 50.
            for (int x = 5; x < 10; x++) {
                for (int z = 5; z < 10; z++) {
                    class_2338 blockPos = pos.method_10069(x, baseY + y, z);
                    world.method_8652(blockPos, COPPER, 2);
                }
            }
        }

        // Crown spikes
        for (int spike = 0; spike < 7; spike++) {
            // Seven spikes are spaced evenly on a radius-3 circle around (7, 7), and (int)
            // truncates their positions. Spike 0, at angle 0, lands on (10, 7).
            double angle = spike * Math.PI * 2 / 7;
            int spikeX = 7 + (int)(3 * Math.cos(angle));
            int spikeZ = 7 + (int)(3 * Math.sin(angle));

            for (int y = 58; y < 63; y++) {
                world.method_8652(pos.method_10069(spikeX, baseY + y, spikeZ), COPPER, 2);
            }
        }

        // Raised arm and torch flame
        for (int y = 40; y < 65; y++) {
            // The arm is a separate column at (12, 7), outside the robe's footprint. It runs from
            // baseY + 40 to baseY + 64 and is capped by GOLD and then GLOWSTONE.
            world.method_8652(pos.method_10069(12, baseY + y, 7), COPPER, 2);
        }
        world.method_8652(pos.method_10069(12, baseY + 65, 7), GOLD, 2);
        world.method_8652(pos.method_10069(12, baseY + 66, 7), GLOWSTONE, 2);
    }

    /**
     * Brooklyn Bridge
     */
    public static void generateBrooklynBridge(class_5281 world, class_2338 pos, int length) {
        // Two towers with cables and deck

        // Roadway deck
        for (int x = 0; x < length; x++) {
            // The deck is seven rows, z -3 to 3, at y 0. The outer rows z = ±3 are written as ROAD
            // first and then replaced by SIDEWALK in the same step.
            for (int z = -3; z < 4; z++) {
                class_2338 blockPos = pos.method_10069(x, 0, z);
                world.method_8652(blockPos, ROAD, 2);

                // Sidewalks
                if (Math.abs(z) == 3) {
                    world.method_8652(blockPos, SIDEWALK, 2);
                }
            }
        }

        // Gothic stone towers
        int[] towerPositions = {length / 4, 3 * length / 4};
        // Integer division places the towers. With length 100 they sit at x 25 and 75; with length
        // 10 they sit at 2 and 7.
        for (int towerX : towerPositions) {
            // Each tower is two blocks thick
            for (int y = 0; y < 40; y++) {
                // Each tower is 9 wide (z -4 to 4). The deck's seven rows stay open from the deck
                // up to y 34, forming the arch the roadway runs through.
                for (int z = -4; z < 5; z++) {
                    // Gothic arch
                    if (z >= -3 && z <= 3) {
                        // Open arch
                        if (y >= 35) {
                            world.method_8652(pos.method_10069(towerX, y, z), STONE_BRICK, 2);
                            world.method_8652(pos.method_10069(towerX + 1, y, z), STONE_BRICK, 2);
                        }
                    } else {
                        // The outer rows z = ±4 are the tower legs, solid from y 0 to 39. The
                        // tower is two blocks thick because each write is repeated at towerX + 1.
                        world.method_8652(pos.method_10069(towerX, y, z), STONE_BRICK, 2);
                        world.method_8652(pos.method_10069(towerX + 1, y, z), STONE_BRICK, 2);
                    }
                }
            }
        }

        // Main suspension cables
        for (int x = 0; x < length; x++) {
            // Cable sags with distance from the nearest tower
            int nearestTower = (x < length / 2) ? towerPositions[0] : towerPositions[1];
            // Any x below length / 2 measures from the first tower; all others measure from the
            // second.
            double distFromTower = Math.abs(x - nearestTower);
            // With length 100 and x = 0, the distance is 25, so 40 - 625/200 = 36.875 truncates to
            // 36. At a tower the distance is 0, giving 40, one row above the tower's top row at
            // 39.
            int cableHeight = (int)(40 - distFromTower * distFromTower / 200.0);
            // The floor of 5 applies once 40 - d²/200 drops below 5, which is past a distance of
            // about 83. With length 400 and x = 0, the distance is 100, giving -10, which is
            // raised to 5.
            cableHeight = Math.max(cableHeight, 5);

            world.method_8652(pos.method_10069(x, cableHeight, -3), class_2246.field_23985.method_9564(), 2);
            world.method_8652(pos.method_10069(x, cableHeight, 3), class_2246.field_23985.method_9564(), 2);

            // Vertical cables
            for (int y = 1; y < cableHeight; y++) {
                // Hangers stand only on every fifth x, at the z = ±3 sidewalk rows, from y 1 up to
                // just below the cable. The test sits inside the y loop, so the loop still runs on
                // other x values but writes nothing.
                if (x % 5 == 0) {
                    world.method_8652(pos.method_10069(x, y, -3), class_2246.field_23985.method_9564(), 2);
                    world.method_8652(pos.method_10069(x, y, 3), class_2246.field_23985.method_9564(), 2);
                }
            }
        }
    }

    /**
     * NYSE (New York Stock Exchange)
     */
    public static void generateStockExchange(class_5281 world, class_2338 pos) {
        // Greek temple style with columns

        int width = 25;
        int depth = 20;
        int height = 18;

        // Steps
        for (int x = -2; x < width + 2; x++) {
            // The step platform runs from x -2 to 26 and z -2 to 1 at y 0, two blocks past each
            // side and in front of the columns.
            for (int z = -2; z < 2; z++) {
                world.method_8652(pos.method_10069(x, 0, z), STONE_BRICK, 2);
            }
        }

        // Columns
        for (int col = 0; col < 6; col++) {
            // The six columns stand at x 2, 6, 10, 14, 18 and 22 on z 0. They run from y 1 to 14,
            // stopping three rows under height.
            int colX = 2 + col * 4;
            for (int y = 1; y < height - 3; y++) {
                world.method_8652(pos.method_10069(colX, y, 0), class_2246.field_10437.method_9564(), 2);
            }
        }

        // Back wall
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int z = 2; z < depth; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);
                    // There is no z == 2 case, so the face toward the columns stays open. Only the
                    // floor at y 0 and the ceiling at y 17 cover every cell from z 2 to 19.
                    boolean isEdge = x == 0 || x == width - 1 || z == depth - 1;

                    if (isEdge || y == 0 || y == height - 1) {
                        world.method_8652(blockPos, LIGHT_CONCRETE, 2);
                    }
                }
            }
        }

        // Pediment (triangular top)
        for (int layer = 0; layer < 5; layer++) {
            // Layer k spans x k to width - k - 1 at y height + k, on z 0 and 1. Layer 0 covers 0
            // to 24 at y 18, and layer 4 covers 4 to 20 at y 22.
            int startX = layer;
            int endX = width - layer;
            for (int x = startX; x < endX; x++) {
                world.method_8652(pos.method_10069(x, height + layer, 0), LIGHT_CONCRETE, 2);
                world.method_8652(pos.method_10069(x, height + layer, 1), LIGHT_CONCRETE, 2);
            }
        }

        // Statue in center, standing on the pediment's top layer (height + 4)
        world.method_8652(pos.method_10069(width / 2, height + 5, 1), class_2246.field_10620.method_9564(), 2); // Body
        world.method_8652(pos.method_10069(width / 2, height + 6, 1), class_2246.field_10620.method_9564(), 2);
        world.method_8652(pos.method_10069(width / 2, height + 7, 1), class_2246.field_10514.method_9564(), 2); // Head
        // The torch goes one block in +x beside the head, at y 25.
        world.method_8652(pos.method_10069(width / 2 + 1, height + 7, 1), class_2246.field_10314.method_9564(), 2); // Torch
    }

    /**
     * Generate city street grid
     */
    public static void generateRoad(class_5281 world, class_2338 start, class_2338 end) {
        int dx = end.method_10263() - start.method_10263();
        int dz = end.method_10260() - start.method_10260();
        // steps is the larger of |dx| and |dz|, so each step moves at most one block along the
        // longer axis and the loop visits steps + 1 points, including both ends.
        int steps = Math.max(Math.abs(dx), Math.abs(dz));

        for (int i = 0; i <= steps; i++) {
            // Integer division truncates toward zero. From (0, 0) to (10, 4), i = 5 gives (5, 2),
            // and i = 3 gives z = 12/10 = 1.
            int x = start.method_10263() + dx * i / steps;
            int z = start.method_10260() + dz * i / steps;

            // Road center
            for (int w = -2; w <= 2; w++) {
                class_2338 roadPos;
                // When |dx| equals |dz|, as on a diagonal, the north–south branch is taken and the
                // road widens along x.
                if (Math.abs(dx) > Math.abs(dz)) {
                    // East-West road
                    roadPos = new class_2338(x, start.method_10264(), z + w);
                } else {
                    // North-South road
                    roadPos = new class_2338(x + w, start.method_10264(), z);
                }

                // Center line
                if (w == 0) {
                    // The strip is five wide, w from -2 to 2, with YELLOW_LINE in the centre.
                    // Every point uses start's Y; end's Y is never read.
                    world.method_8652(roadPos, YELLOW_LINE, 2);
                } else {
                    world.method_8652(roadPos, ROAD, 2);
                }
            }

            // Sidewalks
            for (int s = -1; s <= 1; s += 2) {
                class_2338 sidePos;
                if (Math.abs(dx) > Math.abs(dz)) {
                    // Sidewalks are single cells at offsets ±4. Offset ±3 is never written by this
                    // method.
                    sidePos = new class_2338(x, start.method_10264(), z + s * 4);
                } else {
                    sidePos = new class_2338(x + s * 4, start.method_10264(), z);
                }
                world.method_8652(sidePos, SIDEWALK, 2);
            }
        }
    }

    /**
     * Generate brownstone apartment building (Brooklyn)
     */
    public static void generateBrownstone(class_5281 world, class_2338 pos, class_5819 random) {
        // The height adds a random amount to 16 on a fixed 8 by 12 footprint.
        int height = 16 + random.method_43048(5);
        int width = 8;
        int depth = 12;

        class_2680 brownstone = class_2246.field_10123.method_9564();
        class_2680 trim = class_2246.field_10056.method_9564();
        class_2680 window = class_2246.field_10193.method_9564();
        class_2680 door = class_2246.field_10403.method_9564();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < depth; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);

                    boolean isEdge = x == 0 || x == width - 1 || z == 0 || z == depth - 1;
                    boolean isFront = z == 0;
                    boolean isWindowLevel = (y % 4) == 2 || (y % 4) == 3;

                    // The ground row is tested first, so y 0 is solid trim over the whole
                    // footprint, with no windows or door.
                    if (y == 0) {
                        // Ground floor
                        world.method_8652(blockPos, trim, 2);
                    } else if (isEdge) {
                        // Front windows cover x 2 to 5, and only on rows where y % 4 is 2 or 3.
                        if (isFront && isWindowLevel && x > 1 && x < width - 2) {
                            world.method_8652(blockPos, window, 2);
                        } else if (isFront && y == 1 && x == width / 2) {
                            world.method_8652(blockPos, door, 2);
                        } else {
                            world.method_8652(blockPos, brownstone, 2);
                        }
                    } else {
                        // Interior floors
                        if ((y % 4) == 0) {
                            // Interior floors sit on every fourth row and use field_10161.
                            world.method_8652(blockPos, class_2246.field_10161.method_9564(), 2);
                        }
                    }
                }
            }
        }

        // Stoop (front steps)
        for (int step = 0; step < 4; step++) {
            // Each step is three wide (x 3 to 5). Step s sits at y s and z -1 - s, so each step is
            // one higher and one farther from the front wall.
            world.method_8652(pos.method_10069(width / 2 - 1, step, -1 - step), trim, 2);
            world.method_8652(pos.method_10069(width / 2, step, -1 - step), trim, 2);
            world.method_8652(pos.method_10069(width / 2 + 1, step, -1 - step), trim, 2);
        }

        // Railings
        for (int step = 0; step < 4; step++) {
            // Railings flank the steps at x 2 and 6, one row above each step.
            world.method_8652(pos.method_10069(width / 2 - 2, step + 1, -1 - step), class_2246.field_10576.method_9564(), 2);
            world.method_8652(pos.method_10069(width / 2 + 2, step + 1, -1 - step), class_2246.field_10576.method_9564(), 2);
        }

        // Cornice at top
        for (int x = -1; x <= width; x++) {
            // The cornice at y = height overhangs one block each side (x -1 to 8) and covers only
            // the front row z 0 and the back row z 11.
            world.method_8652(pos.method_10069(x, height, 0), trim, 2);
            world.method_8652(pos.method_10069(x, height, depth - 1), trim, 2);
        }
    }

    /**
     * Generate modern glass tower (Midtown Manhattan style)
     */
    public static void generateModernGlassTower(class_5281 world, class_2338 pos, class_5819 random) {
        // Height and both footprint sides are each a fixed base plus a random draw, so width and
        // depth can differ.
        int height = 50 + random.method_43048(40);
        int width = 12 + random.method_43048(6);
        int depth = 12 + random.method_43048(6);

        class_2680 glass = class_2246.field_10271.method_9564();
        class_2680 darkGlass = class_2246.field_10060.method_9564();
        class_2680 frame = class_2246.field_10235.method_9564();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < depth; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);

                    boolean isEdge = x == 0 || x == width - 1 || z == 0 || z == depth - 1;
                    boolean isCorner = (x == 0 || x == width - 1) && (z == 0 || z == depth - 1);

                    if (isCorner) {
                        world.method_8652(blockPos, frame, 2);
                    } else if (isEdge) {
                        // Rows 0, 5, 10 and so on become a frame band around the walls, and on
                        // those rows the interior gets a slab.
                        if (y % 5 == 0) {
                            world.method_8652(blockPos, frame, 2);
                        } else {
                            // (y/5) % 2 alternates the glass type per five-row band: y 1–4 get
                            // glass, 6–9 get darkGlass, and 11–14 get glass again.
                            world.method_8652(blockPos, (y / 5) % 2 == 0 ? glass : darkGlass, 2);
                        }
                    } else if (y == 0 || (y % 5) == 0) {
                        // Floor slabs
                        world.method_8652(blockPos, class_2246.field_10038.method_9564(), 2);
                    }
                }
            }
        }

        // Roof pad
        int padSize = Math.min(width, depth) - 4;
        // The pad is inset 2 from the origin and is min(width, depth) - 4 wide. For width 14 and
        // depth 16, padSize is 10, covering x and z 2 to 11, so it is centred on the smaller side
        // only.
        int padOffset = 2;
        for (int x = padOffset; x < padOffset + padSize; x++) {
            for (int z = padOffset; z < padOffset + padSize; z++) {
                world.method_8652(pos.method_10069(x, height, z), class_2246.field_10038.method_9564(), 2);
            }
        }

        // Helipad marking
        int center = padOffset + padSize / 2;
        // center is 2 + padSize/2, which is 7 in that example. The seven marks replace pad cells
        // at y = height: columns at center ± 1 on rows center - 2, center and center + 2, plus
        // (center, center).
        world.method_8652(pos.method_10069(center - 1, height, center), class_2246.field_10107.method_9564(), 2);
        world.method_8652(pos.method_10069(center + 1, height, center), class_2246.field_10107.method_9564(), 2);
        world.method_8652(pos.method_10069(center, height, center), class_2246.field_10107.method_9564(), 2);
        world.method_8652(pos.method_10069(center - 1, height, center - 2), class_2246.field_10107.method_9564(), 2);
        world.method_8652(pos.method_10069(center - 1, height, center + 2), class_2246.field_10107.method_9564(), 2);
        world.method_8652(pos.method_10069(center + 1, height, center - 2), class_2246.field_10107.method_9564(), 2);
        world.method_8652(pos.method_10069(center + 1, height, center + 2), class_2246.field_10107.method_9564(), 2);
    }

    /**
     * Generate Art Deco building (Chrysler/Empire State style)
     */
    public static void generateArtDecoBuilding(class_5281 world, class_2338 pos, class_5819 random) {
        int baseHeight = 25;
        // The crown always takes the top 15 rows, so the middle section runs from y 25 up to
        // totalHeight - 16. With totalHeight 55, that is y 25 to 39.
        int totalHeight = 55 + random.method_43048(20);
        int baseWidth = 16;
        int baseDepth = 16;

        class_2680 limestone = class_2246.field_10467.method_9564();
        class_2680 accent = class_2246.field_10205.method_9564();
        class_2680 window = class_2246.field_10555.method_9564();

        // Base
        for (int y = 0; y < baseHeight; y++) {
            for (int x = 0; x < baseWidth; x++) {
                for (int z = 0; z < baseDepth; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);

                    boolean isEdge = x == 0 || x == baseWidth - 1 || z == 0 || z == baseDepth - 1;
                    boolean isWindowLevel = (y % 4) == 2 || (y % 4) == 3;

                    if (isEdge) {
                        if (isWindowLevel && y > 1) {
                            world.method_8652(blockPos, window, 2);
                        } else {
                            world.method_8652(blockPos, limestone, 2);
                        }
                    } else if ((y % 4) == 0) {
                        world.method_8652(blockPos, limestone, 2);
                    }
                }
            }
        }

        // Decorative cornice
        for (int x = -1; x <= baseWidth; x++) {
            for (int z = -1; z <= baseDepth; z++) {
                // The cornice is a ring one block outside the 16 by 16 base at y 25, covering only
                // the perimeter of x and z from -1 to 16.
                if (x == -1 || x == baseWidth || z == -1 || z == baseDepth) {
                    world.method_8652(pos.method_10069(x, baseHeight, z), accent, 2);
                }
            }
        }

        // Middle tower section
        int midWidth = 12;
        int midDepth = 12;
        int midOffset = 2;
        // The middle shaft is 12 by 12 at offset 2, centred on the 16-wide base. It starts on the
        // same row as the cornice, inside the ring.
        for (int y = baseHeight; y < totalHeight - 15; y++) {
            for (int x = 0; x < midWidth; x++) {
                for (int z = 0; z < midDepth; z++) {
                    class_2338 blockPos = pos.method_10069(x + midOffset, y, z + midOffset);

                    boolean isEdge = x == 0 || x == midWidth - 1 || z == 0 || z == midDepth - 1;
                    boolean isWindowLevel = (y % 4) == 2 || (y % 4) == 3;

                    if (isEdge) {
                        if (isWindowLevel) {
                            world.method_8652(blockPos, window, 2);
                        } else {
                            world.method_8652(blockPos, limestone, 2);
                        }
                    } else if ((y % 4) == 0) {
                        world.method_8652(blockPos, limestone, 2);
                    }
                }
            }
        }

        // Stepped crown with gold accents
        int crownStart = totalHeight - 15;
        for (int y = crownStart; y < totalHeight; y++) {
            // shrink steps up once every three rows, from 0 to 4. Widths go 12, 10, 8, 6 and 4,
            // with offsets 2 to 6 keeping each layer centred.
            int shrink = (y - crownStart) / 3;
            int crownWidth = midWidth - shrink * 2;
            int offset = midOffset + shrink;

            for (int x = 0; x < crownWidth; x++) {
                for (int z = 0; z < crownWidth; z++) {
                    class_2338 blockPos = pos.method_10069(x + offset, y, z + offset);

                    boolean isEdge = x == 0 || x == crownWidth - 1 || z == 0 || z == crownWidth - 1;

                    if (isEdge) {
                        // Even crown levels get accent and odd levels get limestone, which
                        // alternates bands one row thick.
                        if ((y - crownStart) % 2 == 0) {
                            world.method_8652(blockPos, accent, 2);
                        } else {
                            world.method_8652(blockPos, limestone, 2);
                        }
                    }
                }
            }
        }

        // Spire
        for (int y = totalHeight; y < totalHeight + 10; y++) {
            // The spire column at (8, 8) rises ten rows from totalHeight, above the last crown
            // ring, which spans 6 to 9.
            world.method_8652(pos.method_10069(baseWidth / 2, y, baseDepth / 2), accent, 2);
        }
    }

    /**
     * Generate residential apartment building with fire escapes
     */
    public static void generateResidentialHighrise(class_5281 world, class_2338 pos, class_5819 random) {
        int height = 35 + random.method_43048(25);
        int width = 14;
        // The roof tower call uses anchor (5, height, 3). That places the tower's 5 by 5 footprint
        // on x 5 to 9 and z 3 to 7, centred on the 14 by 10 roof.
        int depth = 10;

        class_2680 concrete = class_2246.field_10107.method_9564();
        class_2680 balcony = class_2246.field_10038.method_9564();
        class_2680 glass = class_2246.field_10129.method_9564();
        class_2680 railing = class_2246.field_10576.method_9564();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < depth; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);

                    boolean isEdge = x == 0 || x == width - 1 || z == 0 || z == depth - 1;
                    boolean isFront = z == 0;
                    boolean isWindowLevel = (y % 3) == 1 || (y % 3) == 2;

                    // The ground row covers the whole footprint. Front cells at x 3 to 10 become
                    // lobby glass; everything else on that row is concrete.
                    if (y == 0) {
                        // Ground floor lobby
                        if (isFront && x > 2 && x < width - 3) {
                            world.method_8652(blockPos, glass, 2);
                        } else {
                            world.method_8652(blockPos, concrete, 2);
                        }
                    } else if (isEdge) {
                        // On rows where y % 3 is 1 or 2, side and back walls get glass, while the
                        // front wall gets field_10124. Other rows of the front wall are concrete.
                        if (isWindowLevel && !isFront) {
                            world.method_8652(blockPos, glass, 2);
                        } else if (isFront && isWindowLevel) {
                            world.method_8652(blockPos, class_2246.field_10124.method_9564(), 2);
                        } else {
                            world.method_8652(blockPos, concrete, 2);
                        }
                    } else {
                        // Floor slabs
                        if ((y % 3) == 0) {
                            world.method_8652(blockPos, concrete, 2);
                        }
                    }
                }
            }

            // Fire escapes on the front (every third floor)
            if (y > 0 && y % 3 == 0) {
                // On rows 3, 6, 9 and so on, a platform two deep (z -1 and -2) spans x 2 to 11. A
                // railing sits on the outer row, one row higher. This runs inside the y loop,
                // right after that row's box.
                for (int x = 2; x < width - 2; x++) {
                    // Fire escape platform
                    world.method_8652(pos.method_10069(x, y, -1), balcony, 2);
                    world.method_8652(pos.method_10069(x, y, -2), balcony, 2);
                    // Railing
                    world.method_8652(pos.method_10069(x, y + 1, -2), railing, 2);
                }
            }
        }

        // Water tower on roof
        generateWaterTower(world, pos.method_10069(width / 2 - 2, height, depth / 2 - 2));
    }

    /**
     * Generate classic NYC water tower
     */
    public static void generateWaterTower(class_5281 world, class_2338 pos) {
        class_2680 wood = class_2246.field_9975.method_9564();
        class_2680 support = class_2246.field_10576.method_9564();

        // Support struts
        for (int y = 0; y < 6; y++) {
            // The four legs sit at the corners of the 5 by 5 footprint and fill y 0 to 5.
            world.method_8652(pos.method_10069(0, y, 0), support, 2);
            world.method_8652(pos.method_10069(4, y, 0), support, 2);
            world.method_8652(pos.method_10069(0, y, 4), support, 2);
            world.method_8652(pos.method_10069(4, y, 4), support, 2);
        }

        // Tank base
        for (int y = 6; y < 12; y++) {
            // The tank covers y 6 to 11 with walls on the ring and solid layers at the bottom (y
            // 6) and top (y 11).
            for (int x = 0; x < 5; x++) {
                for (int z = 0; z < 5; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);
                    boolean isEdge = x == 0 || x == 4 || z == 0 || z == 4;

                    if (isEdge || y == 6 || y == 11) {
                        world.method_8652(blockPos, wood, 2);
                    }
                }
            }
        }

        // Conical top
        for (int y = 0; y < 3; y++) {
            // Roof layer y has size 5 - y and offset y. Layer 1 spans 1 to 4, and layer 2 spans 2
            // to 4. Only layer 2 is solid; the others are rings.
            int size = 5 - y;
            int offset = y;
            for (int x = 0; x < size; x++) {
                for (int z = 0; z < size; z++) {
                    if (x == 0 || x == size - 1 || z == 0 || z == size - 1 || y == 2) {
                        world.method_8652(pos.method_10069(x + offset, 12 + y, z + offset), wood, 2);
                    }
                }
            }
        }
    }

    /**
     * Generate parking garage
     */
    public static void generateParkingGarage(class_5281 world, class_2338 pos, class_5819 random) {
        int height = 20;
        int width = 18;
        int depth = 22;
        // The height of 20 holds five levels four rows apart, with floors at y 0, 4, 8, 12 and 16.
        int floors = 5;

        class_2680 concrete = class_2246.field_10038.method_9564();
        class_2680 barrier = class_2246.field_10542.method_9564();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < depth; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);

                    boolean isEdge = x == 0 || x == width - 1 || z == 0 || z == depth - 1;
                    boolean isFloor = (y % 4) == 0;

                    if (isEdge) {
                        // A barrier ring sits one row above each floor. Edge cells on the other
                        // two rows of each level stay open.
                        if ((y % 4) == 1) {
                            world.method_8652(blockPos, barrier, 2);
                        } else if (isFloor) {
                            world.method_8652(blockPos, concrete, 2);
                        }
                    } else {
                        if (isFloor) {
                            world.method_8652(blockPos, concrete, 2);
                        }
                    }

                    // Support columns
                    if ((x == 4 || x == width - 5) && (z == 5 || z == depth - 6)) {
                        // The column test runs after the floor and wall choice in the same cell,
                        // so the cells at x 4 and 13 and z 5 and 16 get concrete on every row.
                        world.method_8652(blockPos, concrete, 2);
                    }
                }
            }
        }

        // Ramps
        for (int floor = 0; floor < floors - 1; floor++) {
            // Ramps connect floors 0 to 3; the top level at y 16 has no ramp leaving it.
            int baseY = floor * 4;
            for (int rampZ = 0; rampZ < 8; rampZ++) {
                // rampZ/2 climbs one row every two cells, from baseY to baseY + 3 over z 2 to 9 at
                // x 9 and 10. The ramp ends one row under the next floor at baseY + 4.
                int rampY = baseY + rampZ / 2;
                world.method_8652(pos.method_10069(width / 2, rampY, 2 + rampZ), concrete, 2);
                world.method_8652(pos.method_10069(width / 2 + 1, rampY, 2 + rampZ), concrete, 2);
            }
        }
    }

    /**
     * Generate NYC bodega / deli corner store
     */
    public static void generateDeli(class_5281 world, class_2338 pos) {
        // The shop is a 6 by 8 box five rows high. The sign at (3, 4, 0) replaces a cell of the
        // roof row on the front wall.
        int width = 6;
        int depth = 8;
        int height = 5;

        class_2680 brick = class_2246.field_9986.method_9564();
        class_2680 glass = class_2246.field_10285.method_9564();
        class_2680 awning = class_2246.field_10170.method_9564();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < depth; z++) {
                    class_2338 blockPos = pos.method_10069(x, y, z);

                    boolean isEdge = x == 0 || x == width - 1 || z == 0 || z == depth - 1;
                    boolean isFront = z == 0;

                    // The glass test comes first so that the front panes at x 1 to 4 and y 1 to 2
                    // are not replaced by the brick wall.
                    if (isFront && y > 0 && y < 3 && x > 0 && x < width - 1) {
                        world.method_8652(blockPos, glass, 2);
                    } else if (isEdge || y == 0 || y == height - 1) {
                        world.method_8652(blockPos, brick, 2);
                    }
                }
            }
        }

        // Awning
        for (int x = 0; x < width; x++) {
            // The awning runs the full width, x 0 to 5, one block in front of the wall at y 3,
            // just above the glass.
            world.method_8652(pos.method_10069(x, 3, -1), awning, 2);
        }

        // Shop sign
        world.method_8652(pos.method_10069(width / 2, 4, 0), class_2246.field_10121.method_9564(), 2);
    }
}
