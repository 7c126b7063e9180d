/*
 * Registers the /zalvatro command tree on a Brigadier dispatcher and routes its three branches to
 * other classes: "dimension" moves the player to a world, "event" starts or toggles a scripted
 * event, and "end" starts an ending. Each executor reads its "name" argument and compares it
 * against fixed spellings in an if chain. The first match calls the handler, reports through
 * method_9226 and returns 1. Anything else reports through method_9213 and returns 0. The static
 * name arrays feed only tab completion, so the executors also accept aliases that the suggestions
 * never show.
 */
package com.zalvatro;

import com.zalvatro.entity.ActorEvent;
import com.zalvatro.entity.HennyEvent;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class DimensionCommand {

    /**
     * Used only for suggestions: teleport resolves any typed name into an id and never checks it
     * against this list.
     */
    private static final String[] DIMENSIONS = {
            "overworld", "the_nether", "the_end",
            "forgotten_world", "the_cobble", "wooden_world",
            "the_house_bad", "the_cemetery", "among_void", "party"
    };

    /**
     * Every entry here has a branch in event, but only hEnny2001 is accepted by eventToggle.
     */
    private static final String[] EVENTS = {
            "hEnny2001", "sound", "watcher", "flicker",
            "torches", "actor", "peek", "footsteps",
            "glitch", "phantom_block", "lore_sign", "reindeer"
    };

    /**
     * Both "the_end_2" and "the_end_3" lead to the same detective scene in ending, so the list
     * offers two names for one handler.
     */
    private static final String[] ENDINGS = {
            "bad_ending_1", "detective", "the_end_2", "the_end_3",
            "among_them", "the_end_4", "no_rule", "the_end_5",
            "monster", "the_end_6"
    };

    /**
     * The providers ignore the command context, so suggestions are the same for every player and
     * never depend on earlier arguments.
     */
    private static final SuggestionProvider<class_2168> DIM_SUGGEST =
            (ctx, builder) -> suggestFrom(builder, DIMENSIONS);

    private static final SuggestionProvider<class_2168> EVENT_SUGGEST =
            (ctx, builder) -> suggestFrom(builder, EVENTS);

    private static final SuggestionProvider<class_2168> END_SUGGEST =
            (ctx, builder) -> suggestFrom(builder, ENDINGS);

    /**
     * Offers each option whose lowercase form starts with the typed text. For example, "The_C"
     * becomes "the_c" and matches the_cobble and the_cemetery from DIMENSIONS. Empty input matches
     * every option, because startsWith("") is true.
     */
    private static CompletableFuture<Suggestions> suggestFrom(SuggestionsBuilder builder, String[] options) {
        String remaining = builder.getRemaining().toLowerCase();
        for (String o : options) {
            if (o.toLowerCase().startsWith(remaining)) builder.suggest(o);
        }
        return builder.buildFuture();
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The optional "toggle" node hangs under the event name, so "event henny" runs event while
        // "event henny true" runs eventToggle. The "name" arguments of "event" and "end" are
        // single words, which cannot carry a namespace colon.
        dispatcher.register(
                class_2170.method_9247("zalvatro")
                        // Operators only (level 2, as /tp and /gamemode): it moves players, starts events and endings.
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("dimension")
                                // The last argument: greedy, so "ns:path" names reach teleport whole.
                                .then(class_2170.method_9244("name", StringArgumentType.greedyString())
                                        .suggests(DIM_SUGGEST)
                                        .executes(DimensionCommand::teleport)))
                        .then(class_2170.method_9247("event")
                                .then(class_2170.method_9244("name", StringArgumentType.word())
                                        .suggests(EVENT_SUGGEST)
                                        .executes(DimensionCommand::event)
                                        .then(class_2170.method_9244("toggle", BoolArgumentType.bool())
                                                .executes(DimensionCommand::eventToggle))))
                        .then(class_2170.method_9247("end")
                                .then(class_2170.method_9244("name", StringArgumentType.word())
                                        .suggests(END_SUGGEST)
                                        .executes(DimensionCommand::ending)))
        );
    }

    /**
     * Only flips a flag in HennyEvent and never touches a player, so unlike the other executors it
     * has no null-player check. Any name other than hEnny2001 or henny, in any case, falls through
     * to the failure reply, even names that event accepts, such as "sound".
     */
    private static int eventToggle(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        String name = StringArgumentType.getString(ctx, "name");
        boolean value = BoolArgumentType.getBool(ctx, "toggle");

        // "henny" is an extra alias that the suggestions do not list.
        if (name.equalsIgnoreCase("hEnny2001") || name.equalsIgnoreCase("henny")) {
            HennyEvent.setEnabled(value);
            source.method_9226(() -> class_2561.method_43470(
                    "Эвент hEnny2001 при стройке: " + (value ? "включён" : "выключен")), false);
            return 1;
        }

        source.method_9213(class_2561.method_43470("Неизвестный эвент: " + name));
        return 0;
    }

    /**
     * Tries each known name in turn and returns at the first match, so the order of the checks
     * only matters if two checks could accept the same text, and none of them do.
     */
    private static int event(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        String name = StringArgumentType.getString(ctx, "name");
        class_3222 player = source.method_44023();

        // The player check comes before any name check, so a non-player caller gets the player
        // error even for an unknown event name.
        if (player == null) {
            source.method_9213(class_2561.method_43470("Эту команду может выполнить только игрок."));
            return 0;
        }

        if (name.equalsIgnoreCase("hEnny2001") || name.equalsIgnoreCase("henny")) {
            HennyEvent.trigger(player, null);
            source.method_9226(() -> class_2561.method_43470("Эвент запущен: hEnny2001"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("sound")) {
            // The OverworldEvents calls receive the player's world from method_51469 rather than
            // the player, so they act on that world as a whole.
            OverworldEvents.playCaveSoundForAll(player.method_51469());
            source.method_9226(() -> class_2561.method_43470("Пещерный звук воспроизведён"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("watcher")) {
            OverworldEvents.triggerWatcher(player.method_51469());
            source.method_9226(() -> class_2561.method_43470("Watcher появился неподалёку"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("flicker")) {
            OverworldEvents.triggerFlicker(player.method_51469());
            source.method_9226(() -> class_2561.method_43470("Мигание дня/ночи запущено"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("torches")) {
            OverworldEvents.triggerTorches(player.method_51469());
            source.method_9226(() -> class_2561.method_43470("Факелы расставлены"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("actor")) {
            // ActorEvent and the AmbientEvents calls below receive the player, so they act around
            // that one player.
            ActorEvent.triggerFor(player);
            source.method_9226(() -> class_2561.method_43470("Событие actor запущено — оглянись"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("peek")) {
            AmbientEvents.triggerPeek(player);
            source.method_9226(() -> class_2561.method_43470("Подглядывание: кто-то появился рядом"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("footsteps")) {
            AmbientEvents.triggerFootsteps(player);
            source.method_9226(() -> class_2561.method_43470("Шаги за спиной"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("glitch")) {
            AmbientEvents.triggerGlitchChat(player);
            source.method_9226(() -> class_2561.method_43470("Глитч-сообщение в чат"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("phantom_block")) {
            AmbientEvents.triggerPhantomBlock(player);
            source.method_9226(() -> class_2561.method_43470("Фантомный блок позади"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("lore_sign")) {
            AmbientEvents.triggerLoreSign(player);
            source.method_9226(() -> class_2561.method_43470("Лор-табличка появилась рядом"), false);
            return 1;
        }

        if (name.equalsIgnoreCase("reindeer")) {
            AmbientEvents.triggerReindeer(player);
            source.method_9226(() -> class_2561.method_43470("Reindeer появился вдали"), false);
            return 1;
        }

        // Reached only when no branch above matched. It echoes the raw name back, including any
        // uppercase letters.
        source.method_9213(class_2561.method_43470("Неизвестный эвент: " + name));
        return 0;
    }

    /**
     * Each ending except bad_ending_1 answers to two or three names, for example "monster" and
     * "the_end_6" both run MonsterEnding.start.
     */
    private static int ending(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        class_3222 player = source.method_44023();

        if (player == null) {
            source.method_9213(class_2561.method_43470("Эту команду может выполнить только игрок."));
            return 0;
        }

        // The argument is read only after the player check, the reverse of the order in event, but
        // the outcome for a non-player is the same.
        String name = StringArgumentType.getString(ctx, "name");

        if (name.equalsIgnoreCase("bad_ending_1")) {
            EndingManager.forceBadEnding(player);
            source.method_9226(() -> class_2561.method_43470("Запущена плохая концовка"), false);
            return 1;
        } else if (name.equalsIgnoreCase("the_end_2") || name.equalsIgnoreCase("the_end_3")
                || name.equalsIgnoreCase("detective")) {
            DetectiveEnding.start(player);
            source.method_9226(() -> class_2561.method_43470("Запущена детективная сцена (концовки 2/3)"), false);
            return 1;
        } else if (name.equalsIgnoreCase("among_them") || name.equalsIgnoreCase("the_end_4")) {
            AmongThemEnding.start(player);
            source.method_9226(() -> class_2561.method_43470("Запущена концовка 4: Among Them"), false);
            return 1;
        } else if (name.equalsIgnoreCase("no_rule") || name.equalsIgnoreCase("the_end_5")) {
            SecretEnding.forceTrigger(player);
            source.method_9226(() -> class_2561.method_43470("Запущена секретная концовка 5: No Rule"), false);
            return 1;
        } else if (name.equalsIgnoreCase("monster") || name.equalsIgnoreCase("the_end_6")) {
            MonsterEnding.start(player);
            source.method_9226(() -> class_2561.method_43470("Запущена концовка 6: They don't know"), false);
            return 1;
        } else {
            source.method_9213(class_2561.method_43470("Неизвестная концовка: " + name));
            return 0;
        }
    }

    /**
     * Turns the name into a world id, looks the world up, and then hands the player to a
     * world-specific entry point, or to landAboveSpawn if the world has none. For example, "party"
     * becomes zalvatro:party, "the_nether" becomes minecraft:the_nether, and "zalvatro:among_void"
     * is used as typed.
     */
    private static int teleport(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        String name = StringArgumentType.getString(ctx, "name");
        class_3222 player = source.method_44023();

        if (player == null) {
            source.method_9213(class_2561.method_43470("Эту команду может выполнить только игрок."));
            return 0;
        }

        class_2960 id;
        // A name with a colon is parsed whole as namespace:path, which is why the argument is
        // greedy.
        if (name.contains(":")) {
            id = new class_2960(name);
        } else if (name.equals("overworld") || name.equals("the_nether") || name.equals("the_end")) {
            id = new class_2960("minecraft", name);
        } else {
            id = new class_2960("zalvatro", name);
        }

        // The key is built in the registry named by class_7924.field_41223, and the equals checks
        // below compare it with the constants held in ZalvaTro.
        class_5321<class_1937> targetKey = class_5321.method_29179(class_7924.field_41223, id);
        class_3218 target = source.method_9211().method_3847(targetKey);

        // A null here means no world is loaded under that id, for example after a typo such as
        // "zalvatro:partyy". The id shown in the reply is the resolved one, with its namespace.
        if (target == null) {
            source.method_9213(class_2561.method_43470("Измерение не найдено: " + id));
            return 0;
        }

        if (targetKey.equals(ZalvaTro.FORGOTTEN_WORLD)) {
            // SleepHandler receives only the player, so the looked-up world is not passed on for
            // this case.
            SleepHandler.teleportToForgottenWorld(player);
            source.method_9226(() -> class_2561.method_43470("Переход в измерение: " + id), false);
            return 1;
        }

        if (targetKey.equals(ZalvaTro.THE_COBBLE)) {
            // CobbleSpawner and PartySpawner receive the target world and the player's current
            // method_23317 and method_23321 coordinates, so the arrival point follows where the
            // player stood.
            CobbleSpawner.teleportInto(player, target, player.method_23317(), player.method_23321());
            source.method_9226(() -> class_2561.method_43470("Переход в измерение: " + id), false);
            return 1;
        }

        if (targetKey.equals(ZalvaTro.WOODEN_WORLD)) {
            // WoodenWorld receives only the player, so it picks its own world and position.
            WoodenWorld.teleportInto(player);
            source.method_9226(() -> class_2561.method_43470("Переход в измерение: " + id), false);
            return 1;
        }

        if (targetKey.equals(ZalvaTro.PARTY)) {
            PartySpawner.teleportInto(player, target, player.method_23317(), player.method_23321());
            source.method_9226(() -> class_2561.method_43470("Переход в измерение: " + id), false);
            return 1;
        }

        // Every resolved world that has no entry point above lands here, including the three
        // vanilla ones.
        landAboveSpawn(player, target);
        source.method_9226(() -> class_2561.method_43470("Переход в измерение: " + id), false);
        return 1;
    }

    /**
     * Every landing above a world's spawn goes through here: the portals, the wooden world and the endings too.
     */
    public static void landAboveSpawn(class_3222 player, class_3218 target) {
        // Land on the topmost solid block above the target world's spawn point
        class_2338 top = target.method_8598(
                class_2902.class_2903.field_13197,
                target.method_43126());
        // In the nether that block is the bedrock roof: go down through it to the open floor below.
        if (target.method_27983().equals(class_1937.field_25180)) {
            while (!target.method_8320(top.method_10074()).method_26215()) top = top.method_10074();
            while (target.method_8320(top.method_10074()).method_26215()) top = top.method_10074();
        }

        // Adding 0.5 puts the player in the middle of the block column, while y is taken from the
        // block position unchanged. For example, a top position of (10, 64, -3) lands at (10.5,
        // 64.0, -2.5).
        double x = top.method_10263() + 0.5;
        double z = top.method_10260() + 0.5;
        double y = top.method_10264();

        // The last two arguments are read back from the player itself, so only the world and the
        // position are changed by this call.
        player.method_14251(target, x, y, z, player.method_36454(), player.method_36455());
    }
}
