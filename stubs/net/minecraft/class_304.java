// Stand-in for Minecraft's KeyBinding (net.minecraft.client.option.KeyBinding): a named key the host presses and
// releases.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int code;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    public boolean method_1434() { return pressed; }
    public void setPressed(boolean pressed) { this.pressed = pressed; }
    public String getTranslationKey() { return translationKey; }
    public int getCode() { return code; }
}
