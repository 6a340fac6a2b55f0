// Stand-in for Minecraft's World (net.minecraft.world.World): a block map kept per chunk, generated on first
// access by the world's generator, and a plain entity list.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_5539 {
    public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));

    public final class_5819 field_9229;
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final class_2794 generator;
    private final Map<Long, class_2791> chunks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    /** Particles spawned and sounds played, in order. */
    public final List<class_2398> particles = new ArrayList<>();
    public final List<class_3417> sounds = new ArrayList<>();

    /** A null generator leaves every block air. */
    protected class_1937(class_5321<class_1937> key, class_2794 generator, boolean isClient, long seed) {
        this.key = key;
        this.generator = generator;
        this.field_9236 = isClient;
        this.field_9229 = new class_5819(seed);
    }

    public class_5321<class_1937> method_27983() { return key; }
    public class_2794 getGenerator() { return generator; }

    @Override
    public int method_31607() { return generator == null ? 0 : generator.method_33730(); }

    @Override
    public int method_31605() { return generator == null ? 384 : generator.method_12104(); }

    public class_2791 getChunk(int chunkX, int chunkZ) {
        long index = ((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL);
        class_2791 chunk = chunks.get(index);
        if (chunk == null) {
            chunk = new class_2791(new class_1923(chunkX, chunkZ), method_31607(), method_31605());
            chunks.put(index, chunk);
            if (generator != null) generator.method_12110(new class_3233(this), null, null, chunk);
        }
        return chunk;
    }

    public class_2680 method_8320(class_2338 pos) {
        return getChunk(pos.method_10263() >> 4, pos.method_10260() >> 4)
                .getBlockState(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    /**
     * The flags are ignored: the state is only stored, unlike Minecraft, which uses them to update
     * neighbouring blocks and clients.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return getChunk(pos.method_10263() >> 4, pos.method_10260() >> 4).method_12010(pos, state, false) != null;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * A fixed point, unlike Minecraft, which reads the spawn position from the world's saved
     * properties.
     */
    public class_2338 method_43126() { return new class_2338(0, 64, 0); }

    /**
     * Always returns true and never refuses an entity, unlike Minecraft, which can reject one, for
     * example a duplicate.
     */
    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        entities.add(entity);
        return true;
    }

    public void removeEntity(class_1297 entity) { entities.remove(entity); }

    /** The entities present now, removed ones left out. */
    public List<class_1297> getEntities() {
        List<class_1297> list = new ArrayList<>();
        for (class_1297 e : entities) if (!e.isRemoved()) list.add(e);
        return list;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (class_1297 e : getEntities()) {
            if (type.isInstance(e) && e.method_5829().intersects(box) && predicate.test(type.cast(e))) list.add(type.cast(e));
        }
        return list;
    }

    public abstract List<? extends class_1657> method_18456();

    protected <P extends class_1657> List<P> playersOf(Class<P> type) {
        return method_8390(type, new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), p -> true);
    }

    public <T extends class_1309> T method_21726(Class<? extends T> type, class_4051 predicate, class_1309 entity,
                                                 double x, double y, double z, class_238 box) {
        T closest = null;
        double best = Double.MAX_VALUE;
        for (T candidate : method_8390(type, box, e -> predicate.test(entity, e))) {
            double d = candidate.method_19538().method_1025(new class_243(x, y, z));
            if (d < best) {
                best = d;
                closest = candidate;
            }
        }
        return closest;
    }

    /**
     * Walks the segment block by block; the first block that is not air is the hit, at the point where the
     * segment enters it. Otherwise a miss at the end.
     */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start;
        double[] s = {start.field_1352, start.field_1351, start.field_1350};
        double[] d = {context.end.field_1352 - s[0], context.end.field_1351 - s[1], context.end.field_1350 - s[2]};
        int[] cell = new int[3];
        int[] step = new int[3];
        double[] next = new double[3];
        double[] delta = new double[3];
        for (int a = 0; a < 3; a++) {
            cell[a] = (int) Math.floor(s[a]);
            step[a] = d[a] > 0 ? 1 : -1;
            delta[a] = d[a] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / d[a]);
            next[a] = d[a] == 0 ? Double.POSITIVE_INFINITY : (d[a] > 0 ? cell[a] + 1 - s[a] : s[a] - cell[a]) * delta[a];
        }
        double t = 0;
        while (t <= 1) {
            class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
            if (!method_8320(pos).method_26215()) {
                return new class_3965(start.method_1019(new class_243(d[0], d[1], d[2]).method_1021(t)), class_239.class_240.field_1332, pos);
            }
            int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[a];
            next[a] += delta[a];
            cell[a] += step[a];
        }
        return new class_3965(context.end, class_239.class_240.field_1333,
                class_2338.ofFloored(context.end.field_1352, context.end.field_1351, context.end.field_1350));
    }

    /**
     * Only the sound is recorded; position, category, volume and pitch are ignored, unlike
     * Minecraft, which plays it to nearby players.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category,
                             float volume, float pitch) {
        sounds.add(sound);
    }

    /** Ticks every entity present at the start (on a copy of the list), then drops the removed ones. */
    public void tickEntities() {
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.isRemoved() && e.method_37908() == this) e.method_5773();
        }
        entities.removeIf(class_1297::isRemoved);
    }
}
