package com.brarerio.world.gen;

import com.brarerio.SpidermanMod;
import com.brarerio.TestHost;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import static com.brarerio.world.gen.CityTerrainTest.at;
import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The skyscraper, landmark and street features, taken from the registry by id and generated with a FeatureContext,
 * in the flat overworld (stone to y 63, air above), as the game's feature placement calls them.
 */
class FeatureTest {

    @SuppressWarnings("unchecked")
    static boolean generate(class_3218 world, String id, int x, int y, int z) {
        class_3031<class_3111> feature = (class_3031<class_3111>) class_7923.field_41144.get(SpidermanMod.id(id));
        return feature.method_13151(new class_5821<>(world, new class_5819(7L), new class_2338(x, y, z), class_3111.INSTANCE));
    }

    /**
     * Block (0, -2) of the 50 grid by floorDiv: x 13..49, z -87..-51; the foundation patch within 8 of the origin, the
     * buildings of the sites in the origin's chunk.
     */
    @Test
    void skyscraperBuildsFoundationAndSites() {
        class_3218 w = TestHost.server().method_30002();
        // At a street origin (avenue offset 5): false, nothing placed.
        assertFalse(generate(w, "skyscraper", 55, 64, 30));
        at(w, field_10124, 63, 64, 30);    // what block (1, 0)'s foundation patch would have covered

        assertTrue(generate(w, "skyscraper", 40, 64, -84)); // chunk (2, -6): x 32..47, z -96..-81
        at(w, field_10360, 32, 64, -87);   // patch corners: 8 from the origin on the block's first row
        at(w, field_10360, 48, 64, -87);
        at(w, field_10124, 31, 64, -87);   // 9 away: untouched
        at(w, field_10124, 49, 64, -87);
        at(w, field_10124, 40, 64, -88);   // z -88 is street (offset 12)
        // Site (3, 0) at (41, -86): type |41/15 + (-86/15)*13 + 3*7| % 30 = |2 - 65 + 21| % 30 = 12 (division
        // truncating toward zero), the deli: brick shell, glass front, awning, sign.
        at(w, field_9986, 41, 64, -86);
        at(w, field_10285, 42, 65, -86);
        at(w, field_9986, 42, 67, -86);
        at(w, field_10170, 41, 67, -87);
        at(w, field_10121, 44, 68, -86);
        at(w, field_9986, 46, 68, -79);
        // Site (3, 1) at (41, -77) lies in chunk (2, -5): only the patch over it, no building above.
        at(w, field_10360, 41, 64, -77);
        at(w, field_10124, 41, 80, -77);
        // Site (3, 2) of block (0, 0) at (41, 32): |2 + 2*13 + 21 + 22| % 30 = 11, the parking garage.
        assertTrue(generate(w, "skyscraper", 40, 64, 40));
        at(w, field_10038, 41, 64, 32);
        at(w, field_10542, 41, 65, 32);
        at(w, field_10038, 45, 72, 37);    // support column (x 4, z 5) through every level
    }

    @Test
    void statueAndBridge() {
        class_3218 w = TestHost.server().method_30002();
        assertTrue(generate(w, "statue_of_liberty", 0, 64, 0));
        at(w, field_10056, 0, 64, 0);      // pedestal 15 wide ...
        at(w, field_10124, 0, 84, 0);      // ... 13 wide from y 20 at offset 1
        at(w, field_10056, 1, 84, 1);
        at(w, field_27119, 4, 94, 4);      // robe shell (8 wide at offset 4)
        at(w, field_10124, 5, 95, 5);
        at(w, field_27119, 7, 144, 7);     // head
        at(w, field_27119, 12, 158, 7);    // arm to y 94 + 64, gold, glowstone
        at(w, field_10205, 12, 159, 7);
        at(w, field_10171, 12, 160, 7);

        assertTrue(generate(w, "brooklyn_bridge", 100, 64, 100));
        at(w, field_10458, 101, 64, 100);  // deck: road, sidewalk rows at z +-3, 150 long
        at(w, field_10360, 101, 64, 103);
        at(w, field_10360, 249, 64, 97);
        at(w, field_10124, 250, 64, 100);
        // Towers at 150/4 = 37 and 450/4 = 112, two thick, arch open from the deck to y 34 over its rows z -3..3.
        at(w, field_10458, 137, 64, 100);
        at(w, field_10124, 137, 65, 103);
        at(w, field_10124, 138, 80, 100);
        at(w, field_10056, 138, 99, 100);
        at(w, field_10056, 212, 65, 104);
        // Cable 40 high at a tower; at x 0 (37 from it) 40 - 37*37/200 = 33, with hangers every 5 below it.
        at(w, field_23985, 137, 104, 97);
        at(w, field_23985, 100, 97, 103);
        at(w, field_23985, 100, 96, 103);
        at(w, field_10124, 101, 74, 103);
    }

    /** Origin (-40, -20) is chunk (-3, -2) by >> 4: x -48..-33, z -32..-17; avenue offsets (floorMod 50) 2..12. */
    @Test
    void streetFeatureLaysTheOriginChunk() {
        class_3218 w = TestHost.server().method_30002();
        assertTrue(generate(w, "street", -40, 70, -20));
        at(w, field_10056, -48, 64, -25);  // offset 2: curb at sidewalk level
        at(w, field_10124, -49, 64, -25);  // chunk -4: untouched
        at(w, field_10458, -47, 63, -25);  // road 3..9 one lower, air above
        at(w, field_10124, -47, 64, -25);
        at(w, field_10542, -44, 63, -32);  // centre line (offset 6) dashed: floorMod(z, 8) < 4
        at(w, field_10458, -44, 63, -28);
        at(w, field_10107, -46, 63, -24);  // lane line (offset 4): floorMod(z, 12) < 3
        at(w, field_10458, -46, 63, -21);
        at(w, field_10056, -40, 64, -25);  // offset 10 curb, 11 sidewalk over stone
        at(w, field_10360, -39, 64, -25);
        at(w, field_10124, -37, 64, -25);  // offset 13: no street
        at(w, field_10085, -45, 63, -30);  // manhole in the road at offset 5, floorMod(z, 30) == 0
        at(w, field_10124, -45, 64, -30);

        // Chunk (-4, -4): x, z -64..-49; the avenue and street at offsets 0, 1 (x, z -50, -49) cross.
        assertTrue(generate(w, "street", -60, 64, -55));
        at(w, field_10360, -50, 64, -50);  // intersection corner
        for (int y = 65; y <= 70; y++) at(w, field_10038, -49, y, -49);  // traffic light at offsets 1, 1
        at(w, field_10038, -49, 70, -47);
        at(w, field_10458, -49, 70, -46);
        at(w, field_10058, -49, 69, -46);
        at(w, field_10542, -49, 68, -46);
        at(w, field_10421, -49, 67, -46);
        at(w, field_10576, -49, 65, -60);  // avenue lamp: offset 1, floorMod(z, 20) == 0
        at(w, field_16541, -49, 70, -60);
        at(w, field_10576, -60, 69, -49);  // street lamp: offset 1, floorMod(x, 20) == 0
        at(w, field_10124, -49, 65, -55);
    }

    /** In the NYC world, whose lots and sidewalks lie elsewhere, chunk (3, 3) had blocks at y 64 over this street. */
    @Test
    void streetFeatureClearsAboveItsRoadInTheNycWorld() {
        class_3218 w = CityTerrainTest.nyc();
        assertTrue(generate(w, "street", 56, 64, 56));
        int roads = 0;
        for (int x = 48; x < 64; x++) {
            for (int z = 48; z < 64; z++) {
                class_2680 surface = w.method_8320(new class_2338(x, 63, z));
                if (CityGridGenerator.isOnStreet(x, z) && (surface == CityGridGenerator.ROAD
                        || surface == CityGridGenerator.YELLOW_LINE || surface == CityGridGenerator.WHITE_LINE)) {
                    roads++;
                    at(w, field_10124, x, 64, z);
                }
            }
        }
        assertTrue(roads > 100, roads + " road columns");
    }

    /** The 13 x 13 crossing of chunk (3, 0): 3 x 3 sidewalk corners, striped crosswalks, plain road centre. */
    @Test
    void intersectionSplit() {
        class_3218 w = TestHost.server().method_30002();
        assertTrue(generate(w, "street", 55, 64, 5));
        at(w, field_10360, 52, 64, 2);     // corner: sidewalk over stone, no curb
        at(w, field_10340, 52, 63, 2);
        at(w, field_10360, 62, 64, 12);
        at(w, field_10107, 51, 63, 3);     // crosswalk: road offsets 0, 2, 4, 6 striped
        at(w, field_10458, 51, 63, 4);
        at(w, field_10107, 51, 63, 9);
        at(w, field_10107, 57, 63, 11);
        at(w, field_10458, 58, 63, 11);
        at(w, field_10458, 56, 63, 6);     // centre: road, no centre line
        at(w, field_10124, 56, 64, 6);
        // x 48, 49 are street only (avenue offsets 48, 49): E-W centre line at z offset 6, dashed by x.
        at(w, field_10542, 48, 63, 6);
        at(w, field_10360, 49, 64, 0);
        at(w, field_10056, 49, 64, 2);
        // Off the crossing on the avenue (z 13..15): curb and road.
        at(w, field_10056, 52, 64, 13);
        at(w, field_10458, 53, 63, 13);
    }
}
