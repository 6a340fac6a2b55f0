package com.brarerio.world.gen;

import com.brarerio.TestHost;
import com.brarerio.dimension.NYCDimension;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_4966;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.*;

/** The NYC world's chunks, made by the generator decoded from new_york_city.json on first block access. */
class CityTerrainTest {

    static void at(class_1937 world, class_2248 block, int x, int y, int z) {
        assertSame(block.method_9564(), world.method_8320(new class_2338(x, y, z)), x + " " + y + " " + z);
    }

    static class_3218 nyc() {
        return TestHost.server().method_3847(NYCDimension.NYC_WORLD);
    }

    @Test
    void streetsLotsAndTheEmpireState() {
        class_3218 w = nyc();
        // Street x 30..34 (cell 1, in-cell 0..4) at z 45 (in-cell 15): bedrock, stone, curb + sidewalk at 0/1/3/4,
        // yellow centre line at 2 with nothing on it.
        at(w, field_9987, 30, 0, 45);
        at(w, field_10340, 30, 62, 45);
        at(w, field_10056, 30, 63, 45);
        at(w, field_10360, 30, 64, 45);
        at(w, field_10360, 34, 64, 45);
        at(w, field_10542, 32, 63, 45);
        at(w, field_10124, 32, 64, 45);
        // Intersection (30, 30): road; lamp post at in-cell (1, 1): pole 64..68, lamp 69.
        at(w, field_10458, 30, 63, 30);
        at(w, field_10124, 30, 64, 30);
        at(w, field_10458, 31, 63, 31);
        at(w, field_10576, 31, 64, 31);
        at(w, field_10576, 31, 68, 31);
        at(w, field_16541, 31, 69, 31);

        // Lot of cell (0, 1): x 5..27, z 35..57 (bx, bz 0..22). getBuildingHeight/Type's Random formulas give
        // height 88 and type 3 for this cell: wall field_10107, window field_10248, corner field_10056, helipad roof.
        at(w, field_10056, 5, 64, 35);          // corner
        at(w, field_10107, 5, 64, 40);          // west wall, y % 4 == 0
        at(w, field_10248, 5, 65, 40);          // window band y % 4 == 1, 2
        at(w, field_10248, 5, 66, 40);
        at(w, field_10107, 5, 67, 40);
        at(w, field_10124, 10, 64, 40);         // open ground floor over ground field_10172
        at(w, field_10172, 10, 63, 40);
        at(w, field_10360, 10, 68, 40);         // floor every 4th level
        at(w, field_10124, 12, 64, 57);         // doorway bx 7..15 of the south wall, 2 high, header
        at(w, field_10124, 12, 65, 57);
        at(w, field_10107, 12, 66, 57);
        at(w, field_10107, 11, 64, 57);
        at(w, field_10124, 28, 64, 40);         // margin bx 23: ground only
        at(w, field_10172, 28, 63, 40);
        at(w, field_10107, 8, 64 + 88, 36);     // roof
        at(w, field_10085, 6, 64 + 88 + 1, 36); // helipad pad at bx % 4, bz % 4 in 1..2
        at(w, field_10124, 8, 64 + 88 + 1, 36);

        // Empire State at 0, 0: foundation, hollow, cap at 200, 3x3 spire 201..240, light on its top at 241.
        at(w, field_10289, 0, 63, 0);
        at(w, field_10124, 0, 64, 0);
        at(w, field_10056, 0, 264, 0);
        at(w, field_10085, 1, 265, -1);
        at(w, field_10085, 0, 304, 0);
        at(w, field_10174, 0, 305, 0);
        at(w, field_10124, 0, 306, 0);
        // Tiers: x -20 is the first tier's wall (capped at y 40), x -16 the second's (y 40..79, capped at 80).
        at(w, field_10056, -20, 64, -20);
        at(w, field_9978, -20, 64, 0);
        at(w, field_10056, -20, 104, 0);
        at(w, field_10124, -16, 84, 0);
        at(w, field_9978, -16, 104, 0);
        at(w, field_9996, -16, 105, 0);
        at(w, field_10056, -16, 144, 0);
        at(w, field_10124, -16, 145, 0);
    }

    @Test
    void generatorAnswers() {
        class_3218 w = nyc();
        class_2794 generator = w.getGenerator();
        assertInstanceOf(NYCCityChunkGenerator.class, generator);
        assertEquals(64, generator.method_16397(100, -7, null, w, null));
        assertEquals(63, generator.method_16398());
        assertEquals(0, generator.method_33730());
        assertEquals(384, generator.method_12104());
        assertEquals(0, w.method_31607());
        assertEquals(384, w.method_31605());

        class_4966 sample = generator.method_26261(3, 3, w, null);
        assertEquals(384, sample.size());
        assertSame(field_10340.method_9564(), sample.getState(0));
        assertSame(field_10340.method_9564(), sample.getState(63));
        assertSame(field_10124.method_9564(), sample.getState(64));
        assertSame(field_10124.method_9564(), sample.getState(383));

        List<String> text = new ArrayList<>();
        generator.method_40450(text, null, new class_2338(0, 64, 0));
        assertEquals(List.of("New York City"), text);
    }

    /** Cells by floorDiv and in-cell offsets by floorMod on negative x; the split into sidewalk, line, road, lot. */
    @Test
    void gridOnNegativeCoordinates() {
        class_3218 w = nyc();
        // x -30..-26 is cell -1's street (in-cell 0..4), x -25 the west wall of lot (-1, 1) at z 45 (bz 10).
        at(w, field_10360, -30, 64, 45);
        at(w, field_10360, -29, 64, 45);
        at(w, field_10542, -28, 63, 45);
        at(w, field_10360, -27, 64, 45);
        at(w, field_10056, -26, 63, 45);
        // Lot (-1, 1) is type 2 by getBuildingType's formula: wall field_10104, window field_10073.
        at(w, field_10104, -25, 64, 45);
        at(w, field_10073, -25, 65, 45);
        // Intersection at z -30..-26 too: road, centre line where either in-cell offset is 2, lamp at (1, 1).
        at(w, field_10458, -30, 63, -30);
        at(w, field_10124, -30, 64, -30);
        at(w, field_10542, -30, 63, -28);
        at(w, field_10542, -28, 63, -27);
        at(w, field_10576, -29, 64, -29);
    }
}
