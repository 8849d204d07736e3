/*
 * Checks that only a player walking into a Plantera flower triggers it. A Hapharadillo that moves
 * through it leaves it standing. After the player walks in, the flower becomes air, exactly one
 * PlanteraEntity stands at the flower's position, and the player holds the plantera advancement
 * but not the sky guardian one. walkIntoTheFlower drives both entities along the same path so that
 * only the mover differs.
 */
package net.ixdenia.humbledless_world.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.HapharadilloEntity;
import net.ixdenia.humbledless_world.entities.alive.PlanteraEntity;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Plantera flower: a player walking into it removes it, spawns a Plantera there and gets the plantera advancement. */
class PlanteraFlowerTest {
    private final Host host = new Host();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    private void walkIntoTheFlower(Entity entity) {
        // The start is 1.5 blocks north of the flower's z and centred on its x at its y. A move of
        // +2 in z ends at z + 0.5, the middle of the flower's cell, so the path passes through it.
        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() - 1.5);
        entity.move(MoverType.SELF, new Vec3(0, 0, 2));
    }

    @Test
    void aPlayerWalkingIntoItSummonsPlantera() {
        // Grass goes below first so the flower has ground under it when it is placed.
        host.level.setBlock(pos.below(), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        host.level.setBlock(pos, HumbledlessWorldBlocks.PLANTERA_FLOWER.get().defaultBlockState(), 3);

        // another creature walking in leaves it standing
        HapharadilloEntity hapharadillo = new HapharadilloEntity(HumbledlessWorldEntities.HAPHARADILLO.get(), host.level);
        // The creature is added to the level before it moves, so it moves as a level entity does.
        host.level.addFreshEntity(hapharadillo);
        walkIntoTheFlower(hapharadillo);
        assertTrue(host.level.getBlockState(pos).is(HumbledlessWorldBlocks.PLANTERA_FLOWER.get()));

        // The spawn point does not matter, because walkIntoTheFlower moves the player to the same
        // start.
        ServerPlayer player = host.player(pos.north(3));
        walkIntoTheFlower(player);
        assertTrue(host.level.getBlockState(pos).isAir());
        // Counting over all entities means a double summon would show up as 2 and fail.
        var planteras = host.level.getAllEntities().stream().filter(e -> e instanceof PlanteraEntity).toList();
        assertEquals(1, planteras.size());
        // The summoned boss must stand on the flower's own block position.
        assertEquals(pos, planteras.get(0).blockPosition());
        var advancement = host.server.getAdvancements().get(AdvancementsManager.PLANTERA_ADV);
        assertTrue(player.getAdvancements().getOrStartProgress(advancement).isDone());
        // The sky guardian check shows the walk awards only the plantera advancement.
        assertFalse(player.getAdvancements().getOrStartProgress(host.server.getAdvancements().get(AdvancementsManager.SKY_GUARDIAN_ADV)).isDone());
    }
}
