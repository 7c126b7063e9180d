package com.zalvatro;

import com.zalvatro.entity.HennyEntity;
import com.zalvatro.entity.ModEntities;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * Концовка 6: They don't know. In the_cemetery Henny comes for the player; the ending shows when it arrives.
 */
public class MonsterEnding {
    private static final double SPAWN_DISTANCE = 15.0;

    /**
     * Each player's monster, kept until it reaches the player or is gone.
     */
    private static final Map<UUID, HennyEntity> monsters = new HashMap<>();

    public static void start(class_3222 player) {
        DimensionCommand.landAboveSpawn(player, player.method_5682().method_3847(ZalvaTro.THE_CEMETERY));
        HennyEntity monster = ModEntities.spawnFacing(ModEntities.HENNY, player, player.method_36454(), SPAWN_DISTANCE);
        player.method_17356(ModSounds.HENNY_MONSTER_AMBIENT, class_3419.field_15251, 1.0f, 1.0f);
        if (monster != null) monsters.put(player.method_5667(), monster);
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> monsters.entrySet().removeIf(entry -> {
            HennyEntity monster = entry.getValue();
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            // A squared distance of 4 means within 2 blocks, as for the hEnny2001 chase.
            if (player == null || player.method_37908() != monster.method_37908() || monster.method_5858(player) > 4.0) {
                return monster.method_31481();
            }
            player.method_17356(ModSounds.HENNY_MONSTER_KILL, class_3419.field_15251, 1.0f, 1.0f);
            EndingManager.showTitle(player, "ENDING 6: THEY DON'T KNOW");
            monster.method_31472();
            return true;
        }));
        ZalvaTro.LOGGER.info("[ZalvaTro] Концовка They don't know готова.");
    }
}
