/*
 * Runs quiet horror events from the server tick. At the end of each server tick, when the
 * overworld has players and the happy ending is not active, it first advances active watchers and
 * placed blocks. It then counts ticks toward a random threshold and, on reaching it, fires one of
 * six events for a random overworld player. The watcher and block events leave entries in two
 * static lists, which later ticks count down and remove. The trigger methods run one event at once
 * in the given player's own world.
 */
package com.zalvatro;

import com.zalvatro.entity.ModEntities;
import com.zalvatro.entity.ReindeerEntity;
import com.zalvatro.entity.WatcherEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2625;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8242;

public class AmbientEvents {

    /**
     * One shared generator drives every random choice: event timing, event kind, target player and
     * spawn positions.
     */
    private static final Random RNG = new Random();
    /**
     * Ticks counted since the last random event; reset to 0 each time an event fires.
     */
    private static int timer = 0;
    /**
     * randInt is inclusive, so the threshold is one of 3601 values from 2400 to 6000 ticks.
     */
    private static int nextEvent = randInt(2400, 6000); // 2-5 минут между ивентами

    /** Активный Наблюдатель */
    private static class PeekEntry {
        /**
         * world is the world the watcher was spawned in. The entity and player are kept as UUIDs
         * and looked up again on every tick. life counts down the remaining ticks.
         */
        class_3218 world; UUID entityId; UUID playerId; int life;
    }
    /**
     * Filled by eventPeek and drained by tickPeekers; entries are dropped once their entity or
     * player is gone, or they time out.
     */
    private static final List<PeekEntry> peekers = new ArrayList<>();

    /** Список зловещих сообщений */
    private static final String[] GLITCH = {
            "he is here", "01101", "look behind you", "do not build",
            "i see you", "still watching", "...", "why wood"
    };

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Random events only ever pick players in the overworld; the early returns below also
            // pause the countdown of active watchers and blocks.
            class_3218 ow = server.method_3847(class_1937.field_25179);
            if (ow == null || ow.method_18456().isEmpty()) return;

            // На счастливой концовке мир становится нормальным —
            // ни ужасных звуков, ни появлений Наблюдателя.
            if (DetectiveEnding.isHappyWorldActive()) return;

            // Обрабатываем активных Наблюдателей (каждый тик)
            tickPeekers(ow);
            // Runs before the timer check, so an entry added by an event this tick is first
            // counted down on the next tick.
            tickPhantoms();

            // The timer resets and a new threshold is drawn before the event runs, so the next gap
            // is measured from this tick.
            timer++;
            if (timer >= nextEvent) {
                timer = 0;
                nextEvent = randInt(2400, 6000);
                fireRandomEvent(ow);
            }
        });

        ZalvaTro.LOGGER.info("[ZalvaTro] Тихие хоррор-ивенты активны.");
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  СЛУЧАЙНЫЙ ИВЕНТ
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * Принудительно вызвать указанный ивент для игрока в его мире.
     */
    public static void triggerPeek(class_3222 p) {
        // Unlike fireRandomEvent, which always passes the overworld, triggers use the player's
        // current world.
        eventPeek(p.method_51469(), p);
    }
    public static void triggerFootsteps(class_3222 p) {
        eventFootsteps(p);
    }
    public static void triggerGlitchChat(class_3222 p) {
        eventGlitchChat(p);
    }
    public static void triggerPhantomBlock(class_3222 p) {
        eventPhantomBlock(p.method_51469(), p);
    }
    public static void triggerLoreSign(class_3222 p) {
        eventLoreSign(p.method_51469(), p);
    }
    public static void triggerReindeer(class_3222 p) {
        eventReindeer(p.method_51469(), p);
    }

    /**
     * Only reached from the tick handler, after it has checked that the overworld player list is
     * not empty, so the index pick below has at least one player.
     */
    private static void fireRandomEvent(class_3218 ow) {
        List<class_3222> players = ow.method_18456();
        class_3222 p = players.get(RNG.nextInt(players.size()));

        // Each of the six cases has a 1 in 6 chance; events that bail out, such as a block spot
        // that fails its check, fire nothing this round.
        switch (RNG.nextInt(6)) {
            case 0 -> eventPeek(ow, p);
            case 1 -> eventFootsteps(p);
            case 2 -> eventGlitchChat(p);
            case 3 -> eventPhantomBlock(ow, p);
            case 4 -> eventLoreSign(ow, p);      // фрагмент предыстории Henny
            case 5 -> eventReindeer(ow, p);      // олень вдалеке
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  1. НАБЛЮДАТЕЛЬ (The Peeker)
    // ═════════════════════════════════════════════════════════════════════════

    private static void eventPeek(class_3218 world, class_3222 p) {
        // Выбираем случайную точку вокруг игрока на расстоянии 8–16 блоков
        double angle = Math.toRadians(p.method_36454() + 90 + RNG.nextInt(180));
        // The angle is yaw+90 plus 0–179 degrees. For yaw 0 that is 90°–269°, a half circle from
        // +z through −x to just short of −z, at 8 up to 16 blocks.
        double dist  = 8 + RNG.nextDouble() * 8;
        // The (int) cast truncates toward zero, so at negative coordinates the column lands one
        // block toward the origin.
        int x = (int)(p.method_23317() + Math.cos(angle) * dist);
        int z = (int)(p.method_23321() + Math.sin(angle) * dist);
        // The spawn height comes from the heightmap top of the chosen column.
        int y = world.method_8624(class_2902.class_2903.field_13203, x, z);

        WatcherEntity w = ModEntities.WATCHER.method_5883(world);
        if (w == null) return;
        w.setVanishDistance(0); // Не исчезает автоматически
        // Adding 0.5 centres the watcher in its block column; both rotation arguments start at 0
        // and tickPeekers turns it.
        w.method_5808(x + 0.5, y, z + 0.5, 0, 0);
        world.method_8649(w);

        PeekEntry e = new PeekEntry();
        e.world    = world;
        e.entityId = w.method_5667();
        e.playerId = p.method_5667();
        e.life     = 240; // 12 секунд его видно
        peekers.add(e);
    }

    private static void tickPeekers(class_3218 ow) {
        // Returning true from the predicate drops the entry; every exit path that drops it also
        // removes the entity when it still exists.
        peekers.removeIf(e -> {
            var ent    = e.world.method_14190(e.entityId);
            // The player is found through the server list, in any world. The entity is searched
            // for in the world it was spawned in.
            var player = ow.method_8503().method_3760().method_14602(e.playerId);
            if (ent == null || player == null) {
                if (ent != null) ent.method_31472();
                return true;
            }

            // Поворачиваем голову к игроку
            double dx = player.method_23317() - ent.method_23317();
            double dz = player.method_23321() - ent.method_23321();
            // atan2(-dx, dz) gives the yaw that faces the player: a player straight at +z gives
            // 0°, and one at +x gives −90°.
            float faceYaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
            ent.method_36456(faceYaw);

            // Если игрок смотрит на него — фриз и исчезновение
            if (isLookingAt(player, ent)) {
                ent.method_31472();
                player.method_17356(class_3417.field_14879, class_3419.field_15251, 0.4f, 0.7f);
                return true;
            }

            // Таймаут
            e.life--;
            // life drops only on ticks when the player is not looking, so 240 ticks is the longest
            // the watcher lasts.
            if (e.life <= 0) { ent.method_31472(); return true; }
            return false;
        });
    }

    private static boolean isLookingAt(class_3222 p, class_1297 target) {
        // Both vectors are normalised, so their dot product is the cosine of the angle between the
        // look direction and the line from the eye to the target's mid-height.
        var look = p.method_5828(1.0f).method_1029();
        var to   = target.method_19538().method_1031(0, target.method_17682() / 2, 0)
                .method_1020(p.method_33571()).method_1029();
        double dot  = look.method_1026(to);
        double dist = p.method_5739(target);
        // Both conditions must hold; acos(0.97) is about 14°.
        return dot > 0.97 && dist < 40; // угол < ~15°, дистанция < 40 блоков
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  2. ШАГИ ЗА ЭКРАНОМ
    // ═════════════════════════════════════════════════════════════════════════

    private static void eventFootsteps(class_3222 p) {
        // Несколько шагов подряд с разной громкостью и тоном — имитируем реальные шаги
        p.method_17356(class_3417.field_14798, class_3419.field_15251, 0.6f, 0.8f);
        // All three sounds are sent in the same call, with no delay between them.
        p.method_17356(class_3417.field_14798, class_3419.field_15251, 0.5f, 0.9f);
        p.method_17356(class_3417.field_14798, class_3419.field_15251, 0.55f, 0.85f);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  3. ЗЛОВЕЩИЙ ЧАТ (Glitch Chat)
    // ═════════════════════════════════════════════════════════════════════════

    private static void eventGlitchChat(class_3222 p) {
        // Each message has an equal chance; the picked text is sent unchanged, with a single
        // formatting applied.
        String msg = GLITCH[RNG.nextInt(GLITCH.length)];
        p.method_7353(class_2561.method_43470(msg).method_27692(class_124.field_1063), false);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  4. ПРИЗРАЧНЫЙ БЛОК (Phantom Block)
    // ═════════════════════════════════════════════════════════════════════════

    private static void eventPhantomBlock(class_3218 world, class_3222 p) {
        // Ставим блок рядом с игроком на 5 секунд, потом убираем
        double angle = Math.toRadians(p.method_36454() - 90);
        // The offset is the cos and sin of yaw-90 at radius 3, opposite the way the player faces: yaw 0 gives (0, -3).
        int x = (int)(p.method_23317() + Math.cos(angle) * 3);
        int z = (int)(p.method_23321() + Math.sin(angle) * 3);
        int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
        class_2338 bp = new class_2338(x, y, z);
        // If the block at the spot fails the check, nothing is placed and no entry is added, so
        // tickPhantoms only ever clears blocks this method set.
        if (!world.method_8320(bp).method_26215()) return;
        world.method_8501(bp, class_2246.field_10161.method_9564());

        Phantom ph = new Phantom();
        // life is in ticks; tickPhantoms decrements it before testing, so clearing happens on the
        // 100th tick.
        ph.world = world; ph.pos = bp; ph.life = 100; // 5 секунд
        phantoms.add(ph);
    }

    /**
     * A block placed by eventPhantomBlock, with its world, position and remaining ticks.
     */
    private static class Phantom { class_3218 world; class_2338 pos; int life; }
    private static final List<Phantom> phantoms = new ArrayList<>();

    private static void tickPhantoms() {
        phantoms.removeIf(ph -> {
            ph.life--;
            if (ph.life <= 0) {
                // Cleared only if the same block type is still there, in the world it was set in,
                // so a block the player has since replaced is left alone.
                if (ph.world.method_8320(ph.pos).method_27852(class_2246.field_10161))
                    ph.world.method_8501(ph.pos, class_2246.field_10124.method_9564());
                // The entry is dropped whether or not the block was cleared.
                return true;
            }
            return false;
        });
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  5. ЛОРНАЯ ТАБЛИЧКА (Lore Sign)
    // ═════════════════════════════════════════════════════════════════════════

    /** Табличка с фрагментом истории Henny */
    private static void eventLoreSign(class_3218 world, class_3222 p) {
        // Ставим табличку на землю рядом с игроком со зловещим текстом
        double angle = RNG.nextDouble() * Math.PI * 2;
        // Full circle, with a whole-block distance of 6 to 15.
        int dist = 6 + RNG.nextInt(10);
        int x = (int)(p.method_23317() + Math.cos(angle) * dist);
        int z = (int)(p.method_23321() + Math.sin(angle) * dist);
        int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
        class_2338 bp = new class_2338(x, y, z);

        if (!world.method_8320(bp).method_26215()) return;
        world.method_8501(bp, class_2246.field_10121.method_9564());

        // Text is written only if the block entity at the spot is a sign; otherwise the placed
        // block is left without text.
        if (world.method_8321(bp) instanceof class_2625 sign) {
            // One string per sign line; lines three and four are empty.
            String[] lore = {
                    "Henny", "was here", "", ""
            };
            class_8242 t = new class_8242();
            // Each call's return value replaces t, so the four lines build up in one text object,
            // with the same text passed for both arguments.
            for (int i = 0; i < 4; i++)
                t = t.method_49858(i, class_2561.method_43470(lore[i]), class_2561.method_43470(lore[i]));
            sign.method_49840(t, true);
            sign.method_5431();
            // The state is passed as both old and new with flag value 3, so the sign's changed
            // text is pushed out without changing the block.
            world.method_8413(bp, world.method_8320(bp), world.method_8320(bp), 3);
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  6. ОЛЕНЬ ВДАЛЕКЕ (Reindeer)
    // ═════════════════════════════════════════════════════════════════════════

    private static void eventReindeer(class_3218 world, class_3222 p) {
        // Ставим оленя подальше чтобы игрок мог его заметить
        double angle = RNG.nextDouble() * Math.PI * 2;
        // 20 to 35 blocks away, farther than the watcher, in any direction.
        double dist  = 20 + RNG.nextDouble() * 15;
        int x = (int)(p.method_23317() + Math.cos(angle) * dist);
        int z = (int)(p.method_23321() + Math.sin(angle) * dist);
        // Прогружаем чанк перед определением высоты
        world.method_22350(new class_2338(x, 64, z));
        int y = world.method_8624(class_2902.class_2903.field_13203, x, z);

        ReindeerEntity r = ModEntities.REINDEER.method_5883(world);
        if (r == null) return;
        // Unlike the watcher's 0, this reindeer gets a vanish distance of 14.0.
        r.setVanishDistance(14.0);
        r.method_5808(x + 0.5, y, z + 0.5, 0, 0);
        world.method_8649(r);
    }

    // ─────────────────────────────────────────────────────────────────────────

    private static int randInt(int min, int max) {
        // Adding 1 makes max reachable: randInt(2400, 6000) draws nextInt(3601).
        return min + RNG.nextInt(max - min + 1);
    }
}
