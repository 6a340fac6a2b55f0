// Stand-in for Minecraft's ParticleTypes (net.minecraft.particle.ParticleTypes); each field is also the particle
// type itself, as worlds only record which particles were spawned.
package net.minecraft;

public final class class_2398 {
    public static final class_2398 field_11203 = new class_2398("field_11203");
    public static final class_2398 field_11237 = new class_2398("field_11237");
    public static final class_2398 field_11240 = new class_2398("field_11240");
    public static final class_2398 field_11251 = new class_2398("field_11251");

    public final String name;

    private class_2398(String name) {
        this.name = name;
    }
}
