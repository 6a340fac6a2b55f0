// Stand-in for DataFixerUpper's RecordCodecBuilder (com.mojang.serialization.codecs.RecordCodecBuilder):
// each field decodes one value of the record, and apply builds the record from those values.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import net.minecraft.class_6903;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final BiFunction<class_6903, JsonObject, F> decoder;

    public RecordCodecBuilder(BiFunction<class_6903, JsonObject, F> decoder) {
        this.decoder = decoder;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new MapCodec<>() {
            @Override
            public O decode(class_6903 ops, JsonObject input) {
                // Returns the value itself; DataFixerUpper's decode returns a DataResult that
                // carries any error.
                return record.decoder.apply(ops, input);
            }
        };
    }

    public static final class Instance<O> {
        /**
         * Only one-field groups exist here; DataFixerUpper's group accepts many fields.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

        public <A, R> Function<A, R> stable(Function<A, R> function) {
            return function;
        }
    }

    public static final class P1<O, F1> {
        private final RecordCodecBuilder<O, F1> f1;

        P1(RecordCodecBuilder<O, F1> f1) {
            this.f1 = f1;
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> function) {
            return new RecordCodecBuilder<>((ops, input) -> function.apply(f1.decoder.apply(ops, input)));
        }
    }
}
