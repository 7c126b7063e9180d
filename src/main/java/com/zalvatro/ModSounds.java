/*
 * Builds ten sound events as static constants, each from an id in the zalvatro namespace, and
 * registers them into the sound registry under those same ids when initialize runs. The constants
 * exist as soon as the class loads, but they enter the registry only through initialize. That call
 * therefore has to happen during startup for the ids to be known there.
 */
package com.zalvatro;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    /**
     * Each sound keeps its id as a separate public constant, so registration can reuse the exact
     * identifier the event was built from.
     */
    public static final class_2960 GEORGE_SPAWN_ID = new class_2960("zalvatro", "george_spawn");
    public static final class_3414 GEORGE_SPAWN = class_3414.method_47908(GEORGE_SPAWN_ID);

    public static final class_2960 COBBLE_AMBIENCE_ID = new class_2960("zalvatro", "cobble_ambience");
    public static final class_3414 COBBLE_AMBIENCE = class_3414.method_47908(COBBLE_AMBIENCE_ID);

    public static final class_2960 HENNY_SPAWN_ID = new class_2960("zalvatro", "henny_spawn");
    public static final class_3414 HENNY_SPAWN = class_3414.method_47908(HENNY_SPAWN_ID);

    public static final class_2960 WOODEN_AMBIENCE_ID = new class_2960("zalvatro", "wooden_ambience");
    public static final class_3414 WOODEN_AMBIENCE = class_3414.method_47908(WOODEN_AMBIENCE_ID);

    public static final class_2960 ACTOR_EVENT_ID = new class_2960("zalvatro", "actor_event");
    public static final class_3414 ACTOR_EVENT = class_3414.method_47908(ACTOR_EVENT_ID);

    public static final class_2960 AMONG_THEM_MUSIC_ID = new class_2960("zalvatro", "among_them_music");
    public static final class_3414 AMONG_THEM_MUSIC = class_3414.method_47908(AMONG_THEM_MUSIC_ID);

    public static final class_2960 DETECTIVE_MUSIC_ID = new class_2960("zalvatro", "detective_music");
    public static final class_3414 DETECTIVE_MUSIC = class_3414.method_47908(DETECTIVE_MUSIC_ID);

    public static final class_2960 HENNY_MONSTER_AMBIENT_ID = new class_2960("zalvatro", "henny_monster_ambient");
    public static final class_3414 HENNY_MONSTER_AMBIENT = class_3414.method_47908(HENNY_MONSTER_AMBIENT_ID);

    public static final class_2960 HENNY_MONSTER_KILL_ID = new class_2960("zalvatro", "henny_monster_kill");
    public static final class_3414 HENNY_MONSTER_KILL = class_3414.method_47908(HENNY_MONSTER_KILL_ID);

    public static final class_2960 PARTY_MUSIC_ID = new class_2960("zalvatro", "party_music");
    public static final class_3414 PARTY_MUSIC = class_3414.method_47908(PARTY_MUSIC_ID);

    /**
     * Registers each event under the id it was created with; a sound added above needs its own
     * line here, or it stays unregistered.
     */
    public static void initialize() {
        class_2378.method_10230(class_7923.field_41172, GEORGE_SPAWN_ID, GEORGE_SPAWN);
        class_2378.method_10230(class_7923.field_41172, COBBLE_AMBIENCE_ID, COBBLE_AMBIENCE);
        class_2378.method_10230(class_7923.field_41172, HENNY_SPAWN_ID, HENNY_SPAWN);
        class_2378.method_10230(class_7923.field_41172, WOODEN_AMBIENCE_ID, WOODEN_AMBIENCE);
        class_2378.method_10230(class_7923.field_41172, ACTOR_EVENT_ID, ACTOR_EVENT);
        class_2378.method_10230(class_7923.field_41172, AMONG_THEM_MUSIC_ID, AMONG_THEM_MUSIC);
        class_2378.method_10230(class_7923.field_41172, DETECTIVE_MUSIC_ID, DETECTIVE_MUSIC);
        class_2378.method_10230(class_7923.field_41172, HENNY_MONSTER_AMBIENT_ID, HENNY_MONSTER_AMBIENT);
        class_2378.method_10230(class_7923.field_41172, HENNY_MONSTER_KILL_ID, HENNY_MONSTER_KILL);
        class_2378.method_10230(class_7923.field_41172, PARTY_MUSIC_ID, PARTY_MUSIC);
        // Logged once all ten registration calls have returned.
        ZalvaTro.LOGGER.info("[ZalvaTro] Звуки зарегистрированы.");
    }
}
