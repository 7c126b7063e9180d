package com.zalvatro;

import com.zalvatro.entity.ActorEvent;
import com.zalvatro.entity.BoatWatcher;
import com.zalvatro.entity.GeorgeSpawner;
import com.zalvatro.entity.HennyEvent;
import com.zalvatro.entity.ModEntities;
import com.zalvatro.entity.WoodenManSpawner;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ZalvaTro — Fabric Mod
 *
 * Главный клей мода: этот класс вызывает все register()/initialize()
 * остальных систем: блоки, предметы, звуки, сущности,
 * команды, спавнеры, события и концовки.
 */
public class ZalvaTro implements ModInitializer {

    /**
     * Namespace for every dimension key below and the name of the shared logger. Changing it
     * changes which dimension ids all the keys point to.
     */
    public static final String MOD_ID = "zalvatro";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // ─── Ключи кастомных измерений ────────────────────────────────────────
    public static final class_5321<class_1937> FORGOTTEN_WORLD   = dimensionKey("forgotten_world");
    public static final class_5321<class_1937> THE_COBBLE        = dimensionKey("the_cobble");
    public static final class_5321<class_1937> WOODEN_WORLD      = dimensionKey("wooden_world");
    public static final class_5321<class_1937> THE_HOUSE_BAD     = dimensionKey("the_house_bad");
    public static final class_5321<class_1937> THE_CEMETERY      = dimensionKey("the_cemetery");
    public static final class_5321<class_1937> AMONG_VOID        = dimensionKey("among_void");
    public static final class_5321<class_1937> PARTY             = dimensionKey("party");

    @Override
    public void onInitialize() {
        LOGGER.info("[ZalvaTro] Загрузка мода. Дело hEnny2001 открыто.");

        // ── Регистрируем всё содержимое мода ─────────────────────────────
        ModBlocks.initialize();
        ModItems.initialize();
        ModSounds.initialize();
        ModEntities.initialize();
        // The tab is set up after the registries above it, so the entries it lists already exist.
        ModItemGroups.initialize(); // Вкладка в Creative Mode

        // ── Команды ─────────────────────────────────────────
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                DimensionCommand.register(dispatcher)
        );

        // Everything from here on registers after blocks, items, sounds, entity types and the
        // creative tab, so their handlers can use those entries.
        SleepHandler.register();

        // ── Структуры и события ───────────────────
        GeorgeSpawner.register();
        CobbleSpawner.register();
        PartySpawner.register();
        PyramidSpawner.register();
        ForgottenStructures.register();
        HennyEvent.register();
        WoodenManSpawner.register();
        WoodenPortalSpawner.register();
        OverworldEvents.register();
        AmbientEvents.register();
        MysteryChat.register();
        RandomStructures.register();
        ActorEvent.register();
        BoatWatcher.register();

        // ── Концовки ─────────
        EndingManager.register();
        DetectiveEnding.register();
        DetectiveEnding.registerJoin();
        AmongThemEnding.register();
        SecretEnding.register();
        MonsterEnding.register();
    }

    // ─── Хелпер для создания ключей измерений ────────────────────────────────
    public static class_5321<class_1937> dimensionKey(String name) {
        // Builds a world key in the MOD_ID namespace, e.g. "party" becomes zalvatro:party. The
        // name must match the id the dimension is registered under.
        return class_5321.method_29179(class_7924.field_41223, new class_2960(MOD_ID, name));
    }
}
