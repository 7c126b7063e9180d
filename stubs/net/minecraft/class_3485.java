// Stand-in for Minecraft 1.20.1's StructureTemplateManager: loads data/<ns>/structures/<path>.nbt from the classpath.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.kyori.adventure.nbt.BinaryTagIO;

public class class_3485 {
    private final Map<class_2960, Optional<class_3499>> loaded = new HashMap<>();

    public Optional<class_3499> method_15094(class_2960 id) {
        return loaded.computeIfAbsent(id, key -> {
            String path = "data/" + id.method_12836() + "/structures/" + id.method_12832() + ".nbt";
            try (InputStream in = class_3485.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) return Optional.empty();
                return Optional.of(new class_3499(id, BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP)));
            } catch (IOException e) {
                // A read error throws here; Minecraft logs it and gives an empty template.
                throw new UncheckedIOException(e);
            }
        });
    }
}
