// Stand-in for Minecraft's TypedActionResult (net.minecraft.util.TypedActionResult): how a use ended, and its value.
package net.minecraft;

public final class class_1271<T> {
    public enum Result { SUCCESS, CONSUME, PASS, FAIL }

    private final Result result;
    private final T value;

    private class_1271(Result result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(swingHand ? Result.SUCCESS : Result.CONSUME, value);
    }

    public static <T> class_1271<T> method_22431(T value) { return new class_1271<>(Result.FAIL, value); }

    public static <T> class_1271<T> pass(T value) { return new class_1271<>(Result.PASS, value); }

    public Result getResult() { return result; }
    public T getValue() { return value; }
}
