// Stand-in for Minecraft 1.20.1's World: flat ground (grass at y 63, stone below, air above unless set; the nether
// has its bedrock roof at y 123 to 127), its entities, and a clock. Sounds, spawns and set blocks are printed.
package net.minecraft;

import host.Host;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));

    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final class_5819 random = new class_5819(System.nanoTime());
    private int highestSet = 63;
    /** Stand-in only: every entity in this world, players included. */
    public final List<class_1297> entities = new ArrayList<>();
    /** Stand-in only: ticks run so far. */
    public long time;

    protected class_1937(class_5321<class_1937> key) {
        this.key = key;
        if (key == field_25180) highestSet = 127;
    }

    public abstract MinecraftServer method_8503();

    public class_5321<class_1937> method_27983() { return key; }
    public boolean method_8608() { return false; }
    public class_5819 method_8409() { return random; }
    public long method_8510() { return time; }
    /**
     * Time of day equals the tick count; the game keeps it separately and can set it.
     */
    public long method_8532() { return time; }
    public class_1928 method_8450() { return new class_1928(); }
    public void method_22350(class_2338 pos) {}
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}
    public class_3610 method_8316(class_2338 pos) { return new class_3610(); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public class_2338 method_43126() { return new class_2338(0, 64, 0); }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        int y = pos.method_10264();
        if (key == field_25180 && y >= 123 && y <= 127) return class_2246.field_9987.method_9564();
        return (y > 63 ? class_2246.field_10124 : y == 63 ? class_2246.field_10219 : class_2246.field_10340).method_9564();
    }

    /**
     * Reports success even when the state is unchanged, where the game returns false.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        place(pos, state);
        if (!state.method_26215()) Host.out("block " + state.method_26204() + " " + pos);
        return true;
    }

    /** Stand-in only: sets a block without printing it, as a structure template's blocks are set. */
    public void place(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.method_27852(class_2246.field_10121)) blockEntities.put(pos, new class_2625(pos));
        highestSet = Math.max(highestSet, pos.method_10264());
    }

    /**
     * The heightmap type is ignored, so every kind answers alike, unlike the game.
     */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        for (int y = highestSet; y >= -64; y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        }
        return -64;
    }

    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        return new class_2338(pos.method_10263(), method_8624(type, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    /**
     * The excepted player is not skipped, unlike the game.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        Host.sound(sound, volume, pitch);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        Host.sound(sound, volume, pitch);
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        Host.out("spawn " + entity);
        return true;
    }

    /**
     * A negative range finds no one here, where the game treats it as unlimited.
     */
    public class_1657 method_18460(class_1297 from, double maxDistance) {
        class_1657 closest = null;
        for (class_1297 e : entities) {
            if (e instanceof class_1657 p && !p.removed && from.method_5739(p) < maxDistance
                    && (closest == null || from.method_5739(p) < from.method_5739(closest))) closest = p;
        }
        return closest;
    }

    /**
     * Tests only the entity's position against the box, where the game tests its bounding box.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.removed && box.method_1008(e.method_23317(), e.method_23318(), e.method_23321())
                    && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }
}
