/*
 * Runs a chase event that starts when a server player places a block item. trigger places fire
 * above the target spot, spawns a named HennyEntity on solid ground 10 to 20 blocks away and
 * records a Chase. tick advances every chase and sends a chat warning every third tick. Once Henny
 * gets within 2 blocks, tick calls finish, which adds the player to burnedOut, sets them alight
 * and disconnects them. After that, the player's placements only clear the target block and play a
 * sound, until resetBurnedOut removes them. chases and burnedOut are static, held in memory and
 * shared by all worlds.
 */
package com.zalvatro.entity;

import com.zalvatro.DetectiveEnding;
import com.zalvatro.ZalvaTro;
import com.zalvatro.ModSounds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class HennyEvent {

    /**
     * Ticks between chat warnings. With 3, the warning goes out on chase ticks 3, 6, 9 and so on,
     * roughly seven times a second.
     */
    private static final int SPAM_INTERVAL = 3;

    /**
     * Bounds of the random spawn distance from the player, in blocks.
     */
    private static final double SPAWN_MIN = 10.0;
    private static final double SPAWN_MAX = 20.0;

    private static class Chase {
        final class_3222 player;
        final HennyEntity henny;
        int ticks = 0;

        Chase(class_3222 player, HennyEntity henny) {
            this.player = player;
            this.henny = henny;
        }
    }

    private static final List<Chase> chases   = new ArrayList<>();
    /**
     * UUIDs of players who were caught. Membership makes trigger refuse, and only resetBurnedOut
     * clears an entry.
     */
    private static final Set<UUID>   burnedOut = new HashSet<>();

    /**
     * Does a linear scan by UUID. Because trigger checks this before adding, there is at most one
     * chase per player.
     */
    private static boolean hasActiveChase(class_3222 player) {
        for (Chase c : chases) {
            if (c.player.method_5667().equals(player.method_5667())) return true;
        }
        return false;
    }

    public static void resetBurnedOut(UUID player) {
        burnedOut.remove(player);
    }

    private static boolean enabled = true;
    public  static void    setEnabled(boolean v) { enabled = v; }
    public  static boolean isEnabled()           { return enabled; }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> tick());
        // Building: a server player placing a block item starts the event at the spot the block goes to, and a
        // burned-out player's placement is refused.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // Unless the event is enabled, the happy world is inactive, the user is a server
            // player and the held item is a block item, the interaction passes straight through.
            if (!isEnabled() || DetectiveEnding.isHappyWorldActive() || !(player instanceof class_3222 builder)
                    || !(player.method_5998(hand).method_7909() instanceof class_1747)) {
                return class_1269.field_5811;
            }
            class_2338 clicked = hit.method_17777();
            class_2350 side = hit.method_17780();
            // The block will go on the neighbour of the clicked face: clicking the top of (0, 64,
            // 0) gives (0, 65, 0).
            class_2338 placed = new class_2338(clicked.method_10263() + side.method_10148(),
                    clicked.method_10264() + side.method_10164(), clicked.method_10260() + side.method_10165());
            // A refused trigger returns the second result, which stops the placement; otherwise
            // the placement goes on.
            return trigger(builder, placed) ? class_1269.field_5811 : class_1269.field_5814;
        });
        ZalvaTro.LOGGER.info("[ZalvaTro] Эвент hEnny2001 готов.");
    }

    public static boolean trigger(class_3222 player, class_2338 burnPos) {
        class_3218 world = player.method_51469();

        // уже сгорал — погоня не начинается, огонь гасится
        if (burnedOut.contains(player.method_5667())) {
            // burnPos may be null for callers outside the placement hook, in which case nothing is
            // cleared.
            if (burnPos != null) {
                world.method_8501(burnPos, class_2246.field_10124.method_9564());
                world.method_8396(null, burnPos,
                        class_3417.field_15215, class_3419.field_15245,
                        0.6f, 0.8f);
            }
            return false;
        }

        // A running chase is not restarted; returning true lets the placement go ahead.
        if (hasActiveChase(player)) return true;

        if (burnPos != null) {
            class_2338 above = burnPos.method_10084();
            // Fire goes in only where the block above is empty and neither the target block nor
            // the one above holds fluid.
            boolean dry = world.method_8320(above).method_26215()
                    && world.method_8316(burnPos).method_15769()
                    && world.method_8316(above).method_15769();
            if (dry) {
                world.method_8501(above, class_2246.field_10036.method_9564());
            }
        }

        // Falls back to the player's own block position when all twelve attempts fail.
        class_2338 spawnPos = findGroundSpawn(world, player);
        if (spawnPos == null) spawnPos = player.method_24515();

        HennyEntity henny = ModEntities.HENNY.method_5883(world);
        // Returning true here lets the placement continue, with the fire already placed but no
        // chase started and no effect applied.
        if (henny == null) return true; // спавн не удался

        henny.method_5808(spawnPos.method_10263() + 0.5,
                spawnPos.method_10264(),
                spawnPos.method_10260() + 0.5,
                0, 0);
        henny.method_5665(class_2561.method_43470("hEnny2001").method_27692(class_124.field_1068));
        henny.method_5880(true);
        world.method_8649(henny);

        world.method_43128(null,
                spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5,
                ModSounds.HENNY_SPAWN,
                class_3419.field_15251, 2.0f, 1.0f);

        // Gives the player a 240-tick (12-second) effect with its display flags off.
        player.method_6092(new class_1293(
                class_1294.field_5919, 240, 0, false, false, false));

        chases.add(new Chase(player, henny));
        return true;
    }

    private static class_2338 findGroundSpawn(class_3218 world, class_3222 player) {
        // пробуем найти подходящее место несколько раз
        for (int attempt = 0; attempt < 12; attempt++) {
            // A uniform angle and a distance in [10, 20) give a point on a ring around the player.
            // The (int) cast truncates toward zero, so for negative coordinates the point shifts
            // up to a block toward the origin.
            double angle = world.method_8409().method_43058() * Math.PI * 2;
            double dist  = SPAWN_MIN + world.method_8409().method_43058() * (SPAWN_MAX - SPAWN_MIN);
            int x = (int)(player.method_23317() + Math.cos(angle) * dist);
            int z = (int)(player.method_23321() + Math.sin(angle) * dist);
            // The heightmap gives the first free y above the column, so ground is y - 1 and the
            // mob stands at y. A spot is accepted when the ground block is not empty and neither
            // block holds fluid.
            int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 ground = new class_2338(x, y - 1, z);
            class_2338 feet   = new class_2338(x, y,     z);
            if (!world.method_8320(ground).method_26215()
                    && world.method_8316(ground).method_15769()
                    && world.method_8316(feet).method_15769()) {
                return feet;
            }
        }
        return null;
    }

    private static void tick() {
        Iterator<Chase> it = chases.iterator();
        while (it.hasNext()) {
            Chase c = it.next();
            // The counter is 1 on the first pass, because the increment comes before any check.
            c.ticks++;

            // Chases end without burn-out when the player is removed or dead, or Henny is removed;
            // Henny goes with them.
            if (c.player.method_31481() || !c.player.method_5805()
                    || c.henny.method_31481()) {
                c.henny.method_31472();
                it.remove();
                continue;
            }

            if (c.ticks % SPAM_INTERVAL == 0) {
                c.player.method_7353(class_2561.method_43470("YOU SHOULDN'T DO THIS")
                        .method_27692(class_124.field_1054), false);
            }

            // The squared distance avoids a square root; 4.0 means within 2 blocks.
            double distSq = c.henny.method_5858(c.player);
            if (distSq <= 4.0) {
                // The player is marked before Henny is removed. The chase is dropped through the
                // iterator, so the list is never changed outside it during the loop.
                finish(c.player);
                c.henny.method_31472();
                it.remove();
            }
        }
    }

    private static void finish(class_3222 player) {
        burnedOut.add(player.method_5667());
        // The player burns for eight seconds and gets a 200-tick (10-second) effect, and then the
        // connection closes with the text "error:burn".
        player.method_5639(8);
        player.method_6092(new class_1293(
                class_1294.field_5919, 200, 0, false, false, false));
        player.field_13987.method_14367(class_2561.method_43470("error:burn").method_27692(class_124.field_1068));
    }
}
