// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec): decodes a value from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import net.minecraft.class_6903;

public interface Codec<A> {
    A decode(class_6903 ops, JsonElement input);

    /** A codec of one fixed value, which any input decodes to. */
    static <A> Codec<A> unit(A value) {
        return (ops, input) -> value;
    }
}
