// Stand-in for Minecraft's PlayerEntityRenderer (net.minecraft.client.render.entity.PlayerEntityRenderer): renders
// client players with the player model and the default skin.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    private static final class_2960 SKIN = class_2960.method_60656("textures/entity/player/wide/steve.png");

    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(class_5602.vanillaModelData(class_5602.field_27638).method_32109(), slim), 0.5f);
    }

    @Override
    public class_2960 method_3931(class_742 entity) { return SKIN; }
}
