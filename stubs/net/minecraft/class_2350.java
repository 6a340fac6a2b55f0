// Stand-in for Minecraft's Direction (net.minecraft.util.math.Direction): the four horizontal directions.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 {
    field_11043(0, -1),
    field_11034(1, 0),
    field_11035(0, 1),
    field_11039(-1, 0);

    final int dx;
    final int dz;

    class_2350(int dx, int dz) {
        this.dx = dx;
        this.dz = dz;
    }

    /** Direction.Type: HORIZONTAL iterates north, east, south, west. */
    public enum class_2353 implements Iterable<class_2350> {
        field_11062;

        @Override
        public Iterator<class_2350> iterator() {
            return List.of(field_11043, field_11034, field_11035, field_11039).iterator();
        }
    }
}
