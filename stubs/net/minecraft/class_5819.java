// Stand-in for Minecraft's Random (net.minecraft.util.math.random.Random): wraps java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    /**
     * A class here; Minecraft's Random is an interface.
     */
    public class_5819(long seed) {
        this.random = new Random(seed);
    }

    public int method_43048(int bound) { return random.nextInt(bound); }
    public boolean method_43056() { return random.nextBoolean(); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
    public long nextLong() { return random.nextLong(); }
}
