// Stand-in for Minecraft 1.20.1's ServerCommandSource: feedback and errors are printed.
package net.minecraft;

import host.Host;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public MinecraftServer method_9211() { return server; }
    public class_3222 method_44023() { return player; }
    /** The console may do anything; a player as much as its operator level allows. */
    public boolean method_9259(int level) { return (player == null ? 4 : Host.opLevel) >= level; }
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { Host.out(feedback.get().getString()); }
    public void method_9213(class_2561 message) { Host.out("error: " + message.getString()); }
}
