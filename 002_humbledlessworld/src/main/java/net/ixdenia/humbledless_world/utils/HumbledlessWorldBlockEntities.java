/*
 * Registers the block entity types for the mod's signs, its hanging signs and the terraquartz
 * altar, and ties each type to the blocks allowed to carry it. The suppliers call the
 * HumbledlessWorldBlocks getters, so they run only when the registry fires, after those blocks
 * exist; resolving the holders earlier would fail.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixdenia.humbledless_world.blocks.blockentities.HumbledlessWorldHangingSignBlockEntity;
import net.ixdenia.humbledless_world.blocks.blockentities.HumbledlessWorldSignBlockEntity;
import net.ixdenia.humbledless_world.blocks.blockentities.TerraquartzAltarBlockEntity;

public class HumbledlessWorldBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "humbledless_world");
    /**
     * Standing and wall variants of both woods share one type, so a sign placed as any of these
     * four blocks gets a HumbledlessWorldSignBlockEntity.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HumbledlessWorldSignBlockEntity>> SIGN_BLOCK_ENTITIES = HumbledlessWorldBlockEntities.BLOCK_ENTITIES.register("sign_block_entity", () ->
        BlockEntityType.Builder.of(HumbledlessWorldSignBlockEntity::new,
                HumbledlessWorldBlocks.TERRAQUARTZ_SIGN.get(), HumbledlessWorldBlocks.TERRAQUARTZ_WALL_SIGN.get(), HumbledlessWorldBlocks.ZENTEREAU_SIGN.get(), HumbledlessWorldBlocks.ZENTEREAU_WALL_SIGN.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HumbledlessWorldHangingSignBlockEntity>> HANGING_SIGN_BLOCK_ENTITIES = HumbledlessWorldBlockEntities.BLOCK_ENTITIES.register("hanging_sign_block_entity", () ->
        BlockEntityType.Builder.of(HumbledlessWorldHangingSignBlockEntity::new,
                HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_SIGN.get(), HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_WALL_SIGN.get(),
                HumbledlessWorldBlocks.ZENTEREAU_HANGING_SIGN.get(), HumbledlessWorldBlocks.ZENTEREAU_WALL_HANGING_SIGN.get()).build(null));
    /**
     * build(null) supplies no data fixer type, as it does for all three types here.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TerraquartzAltarBlockEntity>> TERRAQUARTZ_ALTAR = HumbledlessWorldBlockEntities.BLOCK_ENTITIES.register("terraquartz_altar", () ->
        BlockEntityType.Builder.of(TerraquartzAltarBlockEntity::new, HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get()).build(null));
}
