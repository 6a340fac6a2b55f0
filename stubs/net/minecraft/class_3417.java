// Stand-in for Minecraft's SoundEvents (net.minecraft.sound.SoundEvents); each field is also the sound event
// itself, as worlds only record which sounds were played.
package net.minecraft;

public final class class_3417 {
    public static final class_3417 field_15170 = new class_3417("field_15170");

    public final String name;

    private class_3417(String name) {
        this.name = name;
    }
}
