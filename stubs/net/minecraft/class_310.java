// Stand-in for Minecraft's MinecraftClient (net.minecraft.client.MinecraftClient): the one client, with its player
// in a client world, the options' keys and the entity renderers. A tick runs the queued tasks, fires
// END_CLIENT_TICK and then renders a frame, which is recorded rather than drawn.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.function.Consumer;

public class class_310 {
    /** The packed light of a fully lit spot, which every entity is drawn with. */
    public static final int FULL_LIGHT = 0xF000F0;

    private static class_310 instance;

    /** The world and the player; the host may set them to null, as before a world is joined. */
    public class_638 field_1687 = new class_638(class_1937.OVERWORLD);
    public class_746 field_1724 = new class_746(field_1687);
    public final class_315 field_1690 = new class_315();
    /** Every payload this client sent to the server; the connection adds to it unless replaced. */
    public final List<class_8710> sentPayloads = new ArrayList<>();
    public Consumer<class_8710> connection = sentPayloads::add;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Map<class_1299<?>, class_897<?>> renderers = new LinkedHashMap<>();
    private final class_1007 playerRenderer;
    private class_4597 lastFrame = new class_4597();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class_310() {
        field_1687.method_8649(field_1724);
        class_5617.class_5618 context = new class_5617.class_5618();
        EntityRendererRegistry.getFactories().forEach((type, factory) -> renderers.put(type, factory.create(context)));
        playerRenderer = new class_1007(context, false);
        renderers.put(class_1299.PLAYER, playerRenderer);
        renderers.forEach((type, renderer) -> {
            if (renderer instanceof class_922 living) {
                LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(
                        (class_1299<? extends class_1309>) type, living,
                        new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                            @Override
                            public <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> feature) {
                                living.addFeature((class_3887) feature);
                            }
                        }, context);
            }
        });
    }

    /** Starts the client: its world, its player and its renderers. */
    public static class_310 start() {
        instance = new class_310();
        return instance;
    }

    public static class_310 method_1551() { return instance; }

    public void execute(Runnable task) { tasks.add(task); }

    public class_897<?> getRenderer(class_1299<?> type) { return renderers.get(type); }

    public class_1007 getPlayerRenderer() { return playerRenderer; }

    /** What the last frame drew, per render layer. */
    public class_4597 getLastFrame() { return lastFrame; }

    public void tick() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        render();
    }

    /** Draws every entity of the world relative to the camera at the player's eyes, then the after-entities event. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render() {
        if (field_1724 == null || field_1687 == null) return;
        class_4597 consumers = new class_4597();
        class_4587 matrices = new class_4587();
        class_243 camera = field_1724.method_33571();
        for (class_1297 entity : field_1687.getEntities()) {
            class_897 renderer = renderers.get(entity.getType());
            if (renderer == null) continue;
            matrices.method_22903();
            matrices.method_22904(entity.method_23317() - camera.field_1352, entity.method_23318() - camera.field_1351,
                    entity.method_23321() - camera.field_1350);
            renderer.method_4054(entity, entity.method_36454(), 1.0f, matrices, consumers, FULL_LIGHT);
            matrices.method_22909();
        }
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(
                new WorldRenderContext(new class_4184(camera), new class_9779(1.0f), matrices, consumers));
        lastFrame = consumers;
    }
}
