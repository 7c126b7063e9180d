/*
 * Runs four independent random effects in the overworld from one end-of-tick handler: a sound for
 * every player, torches placed around each player, watchers spawned 70 to 100 blocks out, and a
 * brief day-night flicker sent only to clients. The handler does nothing while the overworld has
 * no players or while DetectiveEnding reports its happy world active. Every timer is a static
 * counter shared across all players, and it advances only on ticks where the handler gets past
 * those checks. The public trigger methods start the same effects on demand without touching the
 * timers.
 */
package com.zalvatro;

import com.zalvatro.entity.ModEntities;
import com.zalvatro.entity.WatcherEntity;

import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2761;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * Случайные события обычного мира:
 *
 * - Звук: каждые ~3-4 минуты все игроки слышат george_spawn
 *
 * - Torches: каждые ~30 секунд вокруг игрока ставятся 3-6 факелов
 *
 * - Watcher: случайный спавн на расстоянии 70-100 блоков от игрока
 *
 * - Мигание: время дня на клиентах кратко переключается между днём и ночью
 */
public class OverworldEvents {

    // Таймеры
    private static int soundTimer   = 0;
    /**
     * Ticks until the next sound; it is redrawn after each play, so the gap varies between 3600
     * and 4800 ticks.
     */
    private static int soundNext    = randInt(3600, 4800); // 3-4 мин

    private static int torchTimer   = 0;

    private static int watcherTimer = 0;

    private static int flickerTimer = 0;
    private static int flickerNext  = randInt(2400, 6000); // 2-5 мин
    private static boolean flickerActive  = false;
    private static int flickerTicks = 0;
    /**
     * The real time of day, captured when a flicker starts; it anchors the fake day and night
     * values and is sent back when the flicker ends.
     */
    private static long savedTime   = 0;

    /**
     * One generator shared by torches and watchers. The timers draw from Math.random through
     * randInt instead.
     */
    private static Random RNG = new Random();

    private static int randInt(int min, int max) {
        // Both ends are inclusive: for 2400 to 6000, Math.random times 3601 truncates to 0 through
        // 3600.
        return min + (int)(Math.random() * (max - min + 1));
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 overworld = server.method_3847(class_1937.field_25179);
            if (overworld == null) return;
            if (overworld.method_18456().isEmpty()) return;
            // Returning before the tick methods freezes every timer, so each effect resumes its
            // countdown where it stopped.
            if (DetectiveEnding.isHappyWorldActive()) return;

            tickSound(overworld);
            tickTorches(overworld);
            tickWatcher(overworld);
            tickFlicker(overworld);
        });

        ZalvaTro.LOGGER.info("[ZalvaTro] Случайные события обычного мира активны.");
    }

    // 1. george_spawn каждые 3-4 мин.

    private static void tickSound(class_3218 overworld) {
        soundTimer++;
        if (soundTimer >= soundNext) {
            soundTimer = 0;
            soundNext  = randInt(3600, 4800); // 3-4 мин
            playCaveSoundForAll(overworld);
        }
    }

    public static void playCaveSoundForAll(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            player.method_17356(
                    ModSounds.GEORGE_SPAWN,
                    class_3419.field_15256,
                    1.0f,
                    1.0f
            );
        }
    }

    // 2. Мигание освещения (краткое, создаёт атмосферу)
    public static void triggerFlicker(class_3218 world) {
        // Ignored while a flicker runs, so a second trigger neither restarts the tick count nor
        // recaptures the time; the automatic countdown is left as it is.
        if (!flickerActive) {
            flickerActive = true;
            flickerTicks  = 0;
            savedTime     = world.method_8532();
        }
    }

    // 3. 3-6 факелов в радиусе 30 блоков
    public static void triggerTorches(class_3218 world) {
        placeTorchesAround(world);
    }

    // 4. Watcher появляется на 70-100 блоков, вне зависимости где он стоял
    public static void triggerWatcher(class_3218 world) {
        // Unlike the automatic spawn, this skips the nearby-watcher check and the 75% roll, so
        // every player present gets one watcher.
        for (class_3222 player : world.method_18456()) {
            // Спавн на 70-100 блоков вне зависимости где находится
            double angle = RNG.nextDouble() * Math.PI * 2;
            // nextInt(31) yields 0 to 30, so the distance is 70 to 100 blocks.
            int dist = 70 + RNG.nextInt(31);
            int x = (int)(player.method_23317() + Math.cos(angle) * dist);
            int z = (int)(player.method_23321() + Math.sin(angle) * dist);
            world.method_22350(new class_2338(x, 64, z));
            int y = world.method_8624(class_2902.class_2903.field_13202, x, z);

            WatcherEntity w =
                    ModEntities.WATCHER.method_5883(world);
            if (w == null) continue;

            // nextInt(11) gives 0 to 10, so the vanish distance is 30 to 40.
            w.setVanishDistance(30 + RNG.nextInt(11)); // 30-40
            // Adding 0.5 puts the watcher in the middle of the block column rather than on its
            // corner.
            w.method_5808(x + 0.5, y, z + 0.5, 0.0f, 0.0f);
            world.method_8649(w);
        }
    }

    // -------------------------------------------------------
    // Тики (для автоматического запуска)
    // -------------------------------------------------------

    // Авто-тик факелов (каждый ~30 сек)

    private static void tickTorches(class_3218 overworld) {
        torchTimer++;
        if (torchTimer < 600) return; // 30 секунд = 600 тиков
        torchTimer = 0;
        placeTorchesAround(overworld);
    }

    // Ставит 3-6 факелов в радиусе 30 блоков — учитывает реальную высоту террейна
    private static void placeTorchesAround(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            // 3 plus 0 to 3 gives 3 to 6 torches per player.
            int torchCount = 3 + RNG.nextInt(4); // 3-6 факелов
            int placed = 0;
            // Each player gets at most four tries per wanted torch, for example 20 tries for 5
            // torches. The loop stops as soon as enough succeed, so fewer torches may be placed.
            for (int i = 0; i < torchCount * 4 && placed < torchCount; i++) {
                // Offsets cover -30 to 30 on each axis, which makes a 61 by 61 square rather than
                // a circle.
                int dx = -30 + RNG.nextInt(61);
                int dz = -30 + RNG.nextInt(61);
                int bx = (int) player.method_23317() + dx;
                int bz = (int) player.method_23321() + dz;
                world.method_22350(new class_2338(bx, 64, bz));
                int topY = world.method_8624(
                        class_2902.class_2903.field_13203, bx, bz);
                class_2338 torchPos = new class_2338(bx, topY, bz);
                class_2338 floor = torchPos.method_10074();
                // Убираем мешающий нетвёрдый блок на месте факела
                if (!world.method_8320(torchPos).method_26215()
                        && !world.method_8320(torchPos).method_26212(world, torchPos)) {
                    world.method_8501(torchPos, class_2246.field_10124.method_9564());
                }
                // A torch is set only if the spot passes the first test, the block below passes
                // the check used just above, and the torch state accepts the position itself; only
                // then does placed count up.
                if (world.method_8320(torchPos).method_26215()
                        && world.method_8320(floor).method_26212(world, floor)
                        && class_2246.field_10336.method_9564().method_26184(world, torchPos)) {
                    world.method_8501(torchPos, class_2246.field_10336.method_9564());
                    placed++;
                }
            }
        }
    }

    // -------------------------------------------------------
    // Авто-тик watcher (шанс ~75% каждые ~40 секунд)
    // -------------------------------------------------------

    private static void tickWatcher(class_3218 overworld) {
        watcherTimer++;
        if (watcherTimer < 800) return; // ~40 секунд
        watcherTimer = 0;

        for (class_3222 player : overworld.method_18456()) {
            // Появление условие - не слишком рядом с watcher
            class_238 nearBox =
                    player.method_5829().method_1014(120);
            if (!overworld.method_8390(
                    WatcherEntity.class, nearBox,
                    e -> true).isEmpty()) continue;

            // 75% шанс успеха
            if (RNG.nextDouble() > 0.75) continue;

            // 70-100 блоков от игрока
            double angle = RNG.nextDouble() * Math.PI * 2;
            int dist = 70 + RNG.nextInt(31);
            int x = (int)(player.method_23317() + Math.cos(angle) * dist);
            int z = (int)(player.method_23321() + Math.sin(angle) * dist);
            overworld.method_22350(new class_2338(x, 64, z));
            int y = overworld.method_8624(class_2902.class_2903.field_13202, x, z);

            WatcherEntity w =
                    ModEntities.WATCHER.method_5883(overworld);
            if (w == null) continue;

            w.setVanishDistance(30 + RNG.nextInt(11));
            w.method_5808(x + 0.5, y, z + 0.5, 0.0f, 0.0f);
            overworld.method_8649(w);
        }
    }

    // -------------------------------------------------------
    // Мигание освещения (каждые ~2-5 минут)
    // -------------------------------------------------------

    private static void tickFlicker(class_3218 overworld) {
        if (!flickerActive) {
            flickerTimer++;
            if (flickerTimer >= flickerNext) {
                flickerTimer = 0;
                flickerNext  = randInt(2400, 6000); // 2-5 мин
                flickerActive = true;
                flickerTicks  = 0;
                savedTime     = overworld.method_8532();
            }
            return;
        }

        // Мигание: каждые 3 тика переключаем время между ночью и днём
        flickerTicks++;
        // Sends on flickerTicks 3, 6, 9, 12, 15 and 18; the quotient runs 1 through 6 and
        // alternates odd and even, giving day, night, day, night, day, night.
        if (flickerTicks % 3 == 0) {
            // Базируем flicker от текущего savedTime
            // 3 итерации туда-сюда = 6 переключений
            long base = savedTime - (savedTime % 24000L); // обрезаем до дня
            boolean toNight = (flickerTicks / 3) % 2 == 0;
            long t = base + (toNight ? 18000 : 6000);
            sendTimeToAll(overworld, t);
        }

        // Ends after 20 ticks by resending the time captured at the start.
        if (flickerTicks >= 20) {
            // Вернуть настоящее время
            sendTimeToAll(overworld, savedTime);
            flickerActive = false;
        }
    }

    /**
     * Sends each player a time packet with the given time of day plus the world's own other
     * values, leaving the server's stored time unchanged.
     */
    private static void sendTimeToAll(class_3218 overworld, long timeOfDay) {
        for (class_3222 player : overworld.method_18456()) {
            player.field_13987.method_14364(
                    new class_2761(
                            overworld.method_8510(),
                            timeOfDay,
                            overworld.method_8450()
                                    .method_8355(class_1928.field_19396))
            );
        }
    }
}
