// Stand-in for Minecraft's EntityModelLayers (net.minecraft.client.render.entity.model.EntityModelLayers): the
// vanilla layers the mod's renderers take, with the stand-in's own biped and spider data behind them.
package net.minecraft;

public final class class_5602 {
    public static final class_5601 field_27638 = new class_5601(class_2960.method_60656("biped"), "main");
    public static final class_5601 field_27658 = new class_5601(class_2960.method_60656("spider"), "main");

    /** The data behind a vanilla layer, or null. */
    public static class_5607 vanillaModelData(class_5601 layer) {
        if (layer.equals(field_27638)) return class_5607.method_32110(class_572.method_32011(class_5605.field_27715, 0.0f), 64, 64);
        if (layer.equals(field_27658)) return class_611.getTexturedModelData();
        return null;
    }

    private class_5602() {}
}
