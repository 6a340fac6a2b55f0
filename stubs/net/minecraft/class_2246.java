// Stand-in for Minecraft's Blocks (net.minecraft.block.Blocks): the blocks the mod places. Air and fire are
// the only ones that are not solid; the others are named by their field.
package net.minecraft;

/**
 * Only the blocks listed here exist in this stub, unlike Minecraft, whose Blocks class holds every
 * block of the game.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10036 = new class_2248("fire");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_9987 = new class_2248("bedrock");
    /**
     * From here on each name is the field's own name, not the block's id as registered in
     * Minecraft.
     */
    public static final class_2248 field_10020 = new class_2248("field_10020");
    public static final class_2248 field_10038 = new class_2248("field_10038");
    public static final class_2248 field_10049 = new class_2248("field_10049");
    public static final class_2248 field_10056 = new class_2248("field_10056");
    public static final class_2248 field_10058 = new class_2248("field_10058");
    public static final class_2248 field_10060 = new class_2248("field_10060");
    public static final class_2248 field_10073 = new class_2248("field_10073");
    public static final class_2248 field_10085 = new class_2248("field_10085");
    public static final class_2248 field_10093 = new class_2248("field_10093");
    public static final class_2248 field_10104 = new class_2248("field_10104");
    public static final class_2248 field_10107 = new class_2248("field_10107");
    public static final class_2248 field_10121 = new class_2248("field_10121");
    public static final class_2248 field_10123 = new class_2248("field_10123");
    public static final class_2248 field_10129 = new class_2248("field_10129");
    public static final class_2248 field_10157 = new class_2248("field_10157");
    public static final class_2248 field_10161 = new class_2248("field_10161");
    public static final class_2248 field_10170 = new class_2248("field_10170");
    public static final class_2248 field_10171 = new class_2248("field_10171");
    public static final class_2248 field_10172 = new class_2248("field_10172");
    public static final class_2248 field_10174 = new class_2248("field_10174");
    public static final class_2248 field_10193 = new class_2248("field_10193");
    public static final class_2248 field_10205 = new class_2248("field_10205");
    public static final class_2248 field_10227 = new class_2248("field_10227");
    public static final class_2248 field_10235 = new class_2248("field_10235");
    public static final class_2248 field_10248 = new class_2248("field_10248");
    public static final class_2248 field_10266 = new class_2248("field_10266");
    public static final class_2248 field_10271 = new class_2248("field_10271");
    public static final class_2248 field_10272 = new class_2248("field_10272");
    public static final class_2248 field_10285 = new class_2248("field_10285");
    public static final class_2248 field_10289 = new class_2248("field_10289");
    public static final class_2248 field_10297 = new class_2248("field_10297");
    public static final class_2248 field_10314 = new class_2248("field_10314");
    public static final class_2248 field_10346 = new class_2248("field_10346");
    public static final class_2248 field_10360 = new class_2248("field_10360");
    public static final class_2248 field_10361 = new class_2248("field_10361");
    public static final class_2248 field_10399 = new class_2248("field_10399");
    public static final class_2248 field_10403 = new class_2248("field_10403");
    public static final class_2248 field_10415 = new class_2248("field_10415");
    public static final class_2248 field_10421 = new class_2248("field_10421");
    public static final class_2248 field_10437 = new class_2248("field_10437");
    public static final class_2248 field_10458 = new class_2248("field_10458");
    public static final class_2248 field_10467 = new class_2248("field_10467");
    public static final class_2248 field_10514 = new class_2248("field_10514");
    public static final class_2248 field_10524 = new class_2248("field_10524");
    public static final class_2248 field_10542 = new class_2248("field_10542");
    public static final class_2248 field_10555 = new class_2248("field_10555");
    public static final class_2248 field_10576 = new class_2248("field_10576");
    public static final class_2248 field_10620 = new class_2248("field_10620");
    public static final class_2248 field_16541 = new class_2248("field_16541");
    public static final class_2248 field_23985 = new class_2248("field_23985");
    public static final class_2248 field_27114 = new class_2248("field_27114");
    public static final class_2248 field_27119 = new class_2248("field_27119");
    public static final class_2248 field_27171 = new class_2248("field_27171");
    public static final class_2248 field_28900 = new class_2248("field_28900");
    public static final class_2248 field_28903 = new class_2248("field_28903");
    public static final class_2248 field_9975 = new class_2248("field_9975");
    public static final class_2248 field_9978 = new class_2248("field_9978");
    public static final class_2248 field_9979 = new class_2248("field_9979");
    public static final class_2248 field_9986 = new class_2248("field_9986");
    public static final class_2248 field_9996 = new class_2248("field_9996");
    public static final class_2248 field_9997 = new class_2248("field_9997");

    private class_2246() {}
}
