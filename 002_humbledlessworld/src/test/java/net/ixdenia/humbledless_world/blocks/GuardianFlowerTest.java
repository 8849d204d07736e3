/*
 * Drives the guardian flower block through random ticks, attack, projectile impact and the
 * remove-then-destroy sequence of mining, then inspects the blocks and entities the level holds
 * afterwards. flowers() scans a 17 by 24 by 17 box above the ground position for flower blocks,
 * and the growth test ticks each flower found that still ticks randomly, for 100 rounds.
 */
package net.ixdenia.humbledless_world.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.SkyGuardianEntity;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.Vec3;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** The guardian flower: it grows chorus-like over guardian plant stems on humice, its attack grants an advancement, an impact projectile breaks it, and a dead one may hatch a Sky Guardian. */
class GuardianFlowerTest {
    private final Host host = new Host();
    private final BlockPos ground = new BlockPos(0, 64, 0);

    private BlockState at(BlockPos p) {
        return host.level.getBlockState(p);
    }

    /**
     * Scans x and z from -8 to 8 and y from 1 to 24 above ground; growth outside that box is not
     * seen by the assertions.
     */
    private List<BlockPos> flowers() {
        List<BlockPos> found = new ArrayList<>();
        for (int x = -8; x <= 8; x++)
            for (int y = 1; y <= 24; y++)
                for (int z = -8; z <= 8; z++)
                    if (at(ground.offset(x, y, z)).is(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get())) found.add(ground.offset(x, y, z));
        return found;
    }

    @Test
    void randomTicksGrowTheFlowerOverStemsOnHumiceUntilItDies() {
        // Humice goes under the flower; the first random tick then turns ground+1 into a stem and
        // puts a fresh flower at ground+2.
        host.level.setBlockAndUpdate(ground, HumbledlessWorldBlocks.HUMICE.get().defaultBlockState());
        host.level.setBlockAndUpdate(ground.above(), HumbledlessWorldBlocks.GUARDIAN_FLOWER.get().defaultBlockState());
        at(ground.above()).randomTick(host.level, ground.above(), host.level.random);
        assertTrue(at(ground.above()).is(HumbledlessWorldBlocks.GUARDIAN_PLANT.get()), "the flower leaves a stem behind");
        // The stem's DOWN and UP connections point at the humice below and the flower above.
        assertTrue(at(ground.above()).getValue(PipeBlock.DOWN) && at(ground.above()).getValue(PipeBlock.UP), "joined to the humice and the flower");
        assertEquals(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get().defaultBlockState(), at(ground.above(2)));

        // Each round re-scans and ticks every flower once, skipping any that no longer ticks
        // randomly, so dead flowers drop out.
        for (int round = 0; round < 100; round++)
            for (BlockPos p : flowers())
                if (at(p).isRandomlyTicking()) at(p).randomTick(host.level, p, host.level.random);
        List<BlockPos> flowers = flowers();
        // AGE 5 is the age that counts as dead here, the same age guardiansFromBreaking uses for a
        // flower that can hatch.
        assertTrue(flowers.stream().allMatch(p -> at(p).getValue(GuardianFlowerBlock.AGE) == 5), "every flower ends dead");
        // Each flower must sit on a stem or have one on a horizontal side.
        assertTrue(flowers.stream().allMatch(p -> at(p.below()).is(HumbledlessWorldBlocks.GUARDIAN_PLANT.get())
                || Direction.Plane.HORIZONTAL.stream().anyMatch(d -> at(p.relative(d)).is(HumbledlessWorldBlocks.GUARDIAN_PLANT.get()))), "on its stems");
    }

    @Test
    void attackingTheFlowerGrantsTheSkyGuardianAdvancement() {
        host.level.setBlockAndUpdate(ground.above(), HumbledlessWorldBlocks.GUARDIAN_FLOWER.get().defaultBlockState());
        ServerPlayer player = host.player(ground.east());
        // A player one block east of the ground attacks the flower at ground+1; the attack alone
        // grants the advancement.
        at(ground.above()).attack(host.level, ground.above(), player);
        assertTrue(player.getAdvancements().getOrStartProgress(host.server.getAdvancements().get(AdvancementsManager.SKY_GUARDIAN_ADV)).isDone());
    }

    /** Shoots the arrow straight down onto a flower and lets it fly; whether the flower is still there. */
    private boolean flowerStandsAfter(AbstractArrow arrow) {
        host.level.setBlockAndUpdate(ground.above(), HumbledlessWorldBlocks.GUARDIAN_FLOWER.get().defaultBlockState());
        // The arrow starts three blocks above the flower, centred on it, moving down one block per
        // tick, so 10 ticks give it time to reach the flower.
        arrow.setPos(ground.getX() + 0.5, ground.getY() + 4, ground.getZ() + 0.5);
        arrow.setDeltaMovement(new Vec3(0, -1, 0));
        host.level.addFreshEntity(arrow);
        host.tick(10);
        return at(ground.above()).is(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get());
    }

    @Test
    void anArrowBreaksTheFlowerButASoulStealerArrowDoesNot() {
        // The soul stealer arrow leaves the flower standing, while a vanilla arrow breaks it.
        assertTrue(flowerStandsAfter(HumbledlessWorldEntities.SOUL_STEALER_BOW.get().create(host.level)));
        assertFalse(flowerStandsAfter(EntityType.ARROW.create(host.level)));
    }

    /** Breaks the flower of the given age at 40 places as a player's mining does (remove, then destroy) and counts the Sky Guardians. */
    private long guardiansFromBreaking(int age) {
        // Flowers are set two blocks apart along x; the state is read before removeBlock because
        // destroy receives the state that stood there.
        for (int i = 0; i < 40; i++) {
            BlockPos p = ground.offset(i * 2, 1, 0);
            host.level.setBlockAndUpdate(p, HumbledlessWorldBlocks.GUARDIAN_FLOWER.get().defaultBlockState().setValue(GuardianFlowerBlock.AGE, age));
            BlockState state = at(p);
            host.level.removeBlock(p, false);
            state.getBlock().destroy(host.level, p, state);
        }
        // Counts every Sky Guardian in the level, so a second call's count includes any left by
        // the first.
        return host.level.getAllEntities().stream().filter(e -> e instanceof SkyGuardianEntity).count();
    }

    @Test
    void breakingADeadFlowerMaySpawnASkyGuardianAndALiveOneNever() {
        // Age 4 must give none over 40 breaks; age 5 must give at least one and fewer than 40, so
        // neither never nor always.
        assertEquals(0, guardiansFromBreaking(4));
        long guardians = guardiansFromBreaking(5);
        assertTrue(guardians > 0 && guardians < 40, "about half of 40: " + guardians);
    }
}
