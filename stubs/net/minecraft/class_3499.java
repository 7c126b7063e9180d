// Stand-in for Minecraft 1.20.1's StructureTemplate, read from the game's NBT layout (size, palette, blocks). Placing
// prints one line and sets its blocks, looked up by name in the block registry.
package net.minecraft;

import host.Host;
import java.util.LinkedHashMap;
import java.util.Map;
import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;

public class class_3499 {
    private final class_2960 id;
    private final class_2382 size;
    private final Map<class_2382, class_2680> blocks = new LinkedHashMap<>();

    public class_3499(class_2960 id, CompoundBinaryTag nbt) {
        this.id = id;
        size = vector(nbt.getList("size"));
        ListBinaryTag palette = nbt.getList("palette");
        for (BinaryTag tag : nbt.getList("blocks")) {
            CompoundBinaryTag block = (CompoundBinaryTag) tag;
            // Only the name is read; block properties are dropped.
            String name = palette.getCompound(block.getInt("state")).getString("Name");
            blocks.put(vector(block.getList("pos")), class_7923.field_41175.method_10223(new class_2960(name)).method_9564());
        }
    }

    private static class_2382 vector(ListBinaryTag list) { return new class_2382(list.getInt(0), list.getInt(1), list.getInt(2)); }

    public class_2382 method_15160() { return size; }

    /**
     * Pivot, placement data, random and flags are ignored, so nothing is rotated or mirrored as in
     * the game.
     */
    public boolean method_15172(class_3218 world, class_2338 pos, class_2338 pivot, class_3492 data, class_5819 random, int flags) {
        Host.out("structure " + id + " " + pos);
        blocks.forEach((offset, state) -> world.place(new class_2338(pos.method_10263() + offset.method_10263(),
                pos.method_10264() + offset.method_10264(), pos.method_10260() + offset.method_10260()), state));
        return true;
    }
}
