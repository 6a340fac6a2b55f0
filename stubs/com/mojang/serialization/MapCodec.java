// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization.MapCodec): decodes a value from a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import net.minecraft.class_6903;

public abstract class MapCodec<A> {
    public abstract A decode(class_6903 ops, JsonObject input);
}
