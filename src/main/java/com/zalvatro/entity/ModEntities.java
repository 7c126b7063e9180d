package com.zalvatro.entity;

import com.zalvatro.RandomStructures;
import com.zalvatro.ZalvaTro;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1314;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Every entity type of the mod, registered as zalvatro:<lower-case field name> when this class loads. The wooden man,
 * actor, officer and fake player have no class of their own and are FakePlayerEntity.
 */
public class ModEntities {

    public static final class_1299<GeorgeEntity>     GEORGE      = register("george", GeorgeEntity::new);
    public static final class_1299<HennyEntity>      HENNY       = register("henny", HennyEntity::new);
    public static final class_1299<FakePlayerEntity> WOODEN_MAN  = register("wooden_man", FakePlayerEntity::new);
    public static final class_1299<WatcherEntity>    WATCHER     = register("watcher", WatcherEntity::new);
    public static final class_1299<FakePlayerEntity> ACTOR       = register("actor", FakePlayerEntity::new);
    public static final class_1299<FakePlayerEntity> OFFICER     = register("officer", FakePlayerEntity::new);
    public static final class_1299<FakePlayerEntity> FAKE_PLAYER = register("fake_player", FakePlayerEntity::new);
    public static final class_1299<ReindeerEntity>   REINDEER    = register("reindeer", ReindeerEntity::new);

    // Every entity of the mod is player-sized: 0.6 wide, 1.8 tall.
    private static <T extends class_1314> class_1299<T> register(String name, class_1299.class_4049<T> factory) {
        class_2960 id = new class_2960(ZalvaTro.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41177, id,
                class_1299.class_1300.method_5903(factory, class_1311.field_6302).method_17687(0.6f, 1.8f).method_5905(id.toString()));
    }

    /**
     * Gives every type its default attributes. George has his own; the others share the fake player's.
     */
    public static void initialize() {
        FabricDefaultAttributeRegistry.register(GEORGE, GeorgeEntity.createGeorgeAttributes());
        for (class_1299<? extends class_1314> type : List.of(HENNY, WOODEN_MAN, WATCHER, ACTOR, OFFICER, FAKE_PLAYER, REINDEER)) {
            FabricDefaultAttributeRegistry.register(type, FakePlayerEntity.createAttributes());
        }
        ZalvaTro.LOGGER.info("[ZalvaTro] Сущности зарегистрированы.");
    }

    /**
     * Spawns an entity on the surface min to max blocks from the player; null when the type creates none.
     */
    public static <T extends class_1297> T spawnAround(class_1299<T> type, class_3218 world, class_3222 player, int min, int max) {
        class_2338 pos = RandomStructures.surfaceAround(world, player, min, max);
        return spawn(type, world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0f);
    }

    /**
     * Spawns an entity on the surface `distance` blocks from the player in the direction `yaw` (the player's own
     * yaw is in front, +180 behind), turned to face the player; null when the type creates none.
     */
    public static <T extends class_1297> T spawnFacing(class_1299<T> type, class_3222 player, float yaw, double distance) {
        class_3218 world = player.method_51469();
        double x = player.method_23317() - Math.sin(Math.toRadians(yaw)) * distance;
        double z = player.method_23321() + Math.cos(Math.toRadians(yaw)) * distance;
        int y = world.method_8624(class_2902.class_2903.field_13202, (int) Math.floor(x), (int) Math.floor(z));
        return spawn(type, world, x, y, z, yaw + 180.0f);
    }

    private static <T extends class_1297> T spawn(class_1299<T> type, class_3218 world, double x, double y, double z, float yaw) {
        T entity = type.method_5883(world);
        if (entity == null) return null;
        entity.method_5808(x, y, z, yaw, 0.0f);
        world.method_8649(entity);
        return entity;
    }
}
