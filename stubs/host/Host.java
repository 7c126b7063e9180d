// The stand-in host: plays the game's part for the mod. It reads fabric.mod.json, calls the entrypoints, registers the
// commands, creates the worlds, puts one player in the overworld with a client that follows it, and then takes console
// lines (see README.md). Everything a player would see is printed, one line each, through out().
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Host {
    public static MinecraftServer server;
    public static class_3222 player;
    /** The player's operator level: 4, as the owner of a world with cheats on has, until an `op` line sets it. */
    public static int opLevel = 4;
    public static final class_310 client = new class_310();
    private static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private static final StringBuilder printed = new StringBuilder();

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, StandardCharsets.UTF_8));
        boot();
        out("ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                if (!line.isBlank()) run(line);
            } catch (RuntimeException e) {
                out("error: " + e);
            }
        }
    }

    public static void out(String line) {
        System.out.println(line);
        printed.append(line).append('\n');
    }

    public static void sound(class_3414 sound, float volume, float pitch) {
        out(String.format(Locale.ROOT, "sound %s %.2f %.2f", sound.method_14833(), volume, pitch));
    }

    public static String xyz(double x, double y, double z) { return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z); }

    /** Starts the game with the mod once per JVM; the console and the tests both start here. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void boot() throws Exception {
        if (server != null) return;
        server = new MinecraftServer();
        class_2378.method_10230(class_7923.field_41178, new class_2960("oak_planks"),
                new class_1747(class_2246.field_10161, new class_1792.class_1793()));

        JsonObject entrypoints;
        try (InputStreamReader json = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();

        // The game passes a registry access and an environment to this callback; here both are
        // null.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);

        for (class_2960 id : worldIds()) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
            server.worlds.put(key, new class_3218(server, key));
        }
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        join(overworld, 0.5, overworld.method_8624(class_2902.class_2903.field_13202, 0, 0), 0.5);

        // The client builds every registered renderer, as the game does when it loads resources.
        class_5617.class_5618 context = new class_5617.class_5618();
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> {
            class_927 renderer = factory.create(context);
            out("renderer " + type + " " + renderer.method_3931((class_1314) type.method_5883(overworld)) + " model " + renderer.field_4737.root.layer);
        });
        for (class_2960 id : class_7923.field_44687.method_10235()) {
            out("tab " + id + " " + class_7923.field_44687.method_10223(id).items());
        }
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** The three vanilla worlds, then one for each data/<ns>/dimension/<name>.json on the classpath. */
    private static List<class_2960> worldIds() throws Exception {
        List<class_2960> ids = new ArrayList<>(List.of(new class_2960("overworld"), new class_2960("the_nether"), new class_2960("the_end")));
        for (URL url : Collections.list(Host.class.getClassLoader().getResources("data"))) {
            Path data = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(data, 3)) {
                files.map(data::relativize)
                        .filter(p -> p.getNameCount() == 3 && p.getName(1).toString().equals("dimension") && p.toString().endsWith(".json"))
                        .forEach(p -> ids.add(new class_2960(p.getName(0).toString(), p.getFileName().toString().replace(".json", ""))));
            }
        }
        return ids;
    }

    /** Runs one console line and gives back what it printed. */
    public static String run(String line) {
        int mark = printed.length();
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "tick" -> tick(Integer.parseInt(words[1]));
            case "tp" -> player.method_14251(player.method_51469(), number(words[1]), number(words[2]), number(words[3]),
                    words.length > 5 ? (float) number(words[4]) : player.method_36454(),
                    words.length > 5 ? (float) number(words[5]) : player.method_36455());
            case "op" -> opLevel = Integer.parseInt(words[1]);
            // The start-sleeping event fires at once here, with none of the bed, time-of-day or
            // nearby-monster checks the game makes before sleep.
            case "sleep" -> EntitySleepEvents.START_SLEEPING.invoker().onStartSleeping(player, player.method_24515());
            case "place" -> place(new class_2338((int) number(words[1]), (int) number(words[2]), (int) number(words[3])));
            case "boat" -> {
                class_1690 boat = class_1299.field_6121.method_5883(player.method_37908());
                boat.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), 0);
                player.method_37908().method_8649(boat);
                player.method_5804(boat);
            }
            case "join" -> {
                if (player.method_31481()) join(player.method_51469(), player.method_23317(), player.method_23318(), player.method_23321());
                else out("already connected");
            }
            case "suggest" -> out("suggestions: " + String.join(" ", dispatcher.getCompletionSuggestions(
                    command(line.substring(line.indexOf("suggest") + 7).stripLeading()), new class_2168(server, player)).join().getList()));
            case "console" -> execute(line.substring(line.indexOf("console") + 7), null);
            default -> {
                if (line.trim().startsWith("/")) execute(line, player);
                else out("unknown input: " + line.trim());
            }
        }
        return printed.substring(mark);
    }

    private static double number(String text) { return Double.parseDouble(text); }

    private static String command(String text) { return text.startsWith("/") ? text.substring(1) : text; }

    private static void execute(String line, class_3222 as) {
        try {
            dispatcher.execute(command(line.trim()), new class_2168(server, as));
        } catch (CommandSyntaxException e) {
            out("error: " + e.getMessage());
        }
    }

    /** Each tick: END_SERVER_TICK, every entity's tick, then the client's END_CLIENT_TICK. */
    public static void tick(int ticks) {
        // Unlike the game, the server tick event fires before the entities tick rather than after
        // the worlds have ticked. The client tick also runs in this same loop instead of on its
        // own thread.
        for (int i = 0; i < ticks; i++) {
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
            List<class_1297> entities = new ArrayList<>();
            for (class_3218 world : server.method_3738()) {
                world.time++;
                entities.addAll(world.entities);
            }
            for (class_1297 entity : entities) if (!entity.method_31481()) entity.method_5773();
            for (class_3218 world : server.method_3738()) world.entities.removeIf(class_1297::method_31481);
            boolean online = !player.method_31481();
            client.field_1724 = online ? player : null;
            client.field_1687 = online ? player.method_37908() : null;
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    /** The player, holding oak planks, clicks the top of the block below pos. */
    private static void place(class_2338 pos) {
        class_3965 hit = new class_3965(pos.method_10074(), class_2350.field_11036);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, hit);
        // The block is set straight away, without the clicked block's own use action or the held
        // item's placement that the game would run.
        if (result == class_1269.field_5811) player.method_37908().method_8501(pos, class_2246.field_10161.method_9564());
        else out("placement refused");
    }

    private static void join(class_3218 world, double x, double y, double z) {
        float yaw = player == null ? 0 : player.method_36454();
        player = new class_3222(world, "Player");
        player.mainHand = new class_1799(class_2246.field_10161);
        player.method_5808(x, y, z, yaw, 0);
        world.entities.add(player);
        out("join " + player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, server);
    }
}
