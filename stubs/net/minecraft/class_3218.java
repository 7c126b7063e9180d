// Stand-in for Minecraft 1.20.1's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private static final class_3485 TEMPLATES = new class_3485();
    private final MinecraftServer server;
    private final class_26 states = new class_26();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }
    public class_3485 method_14183() { return TEMPLATES; }
    /**
     * A fixed seed of 0; the game returns the world's seed.
     */
    public long method_8412() { return 0L; }
    public class_26 method_17983() { return states; }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && !p.removed) players.add(p);
        return players;
    }

    public class_1297 method_14190(UUID id) {
        for (class_1297 e : entities) if (!e.removed && e.method_5667().equals(id)) return e;
        return null;
    }
}
