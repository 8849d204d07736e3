/*
 * Checks the spawn placement registered for each creature and what its rule decides for chosen
 * heights and ground blocks. passes() runs the registered rule TRIES times with one seeded random
 * and counts the spawns it allows. Rules with a random roll must allow some but well under all of
 * them, and fixed rules must allow all or none. on() places a ground block under a position and
 * returns that position for inline use. The second test creates every registered type and requires
 * default attributes and positive health for each living one.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Common setup registers each creature's spawn placement; the rules accept and refuse the ground their code names. */
class SpawnRulesTest {
    /**
     * 300 tries make a roll of one in nine (about 33 passes) easy to tell from always (300) and
     * never (0).
     */
    private static final int TRIES = 300;
    private final Host host = new Host();

    /** How many of TRIES natural spawns (one seeded random) the registered rule lets through at pos. */
    private int passes(EntityType<?> type, BlockPos pos) {
        // A new random with seed 42 on each call makes every count the same from run to run.
        RandomSource random = RandomSource.create(42);
        int n = 0;
        for (int i = 0; i < TRIES; i++)
            if (SpawnPlacements.checkSpawnRules(type, host.level, MobSpawnType.NATURAL, pos, random)) n++;
        return n;
    }

    private BlockPos on(Block below, BlockPos pos) {
        // Flag 3 updates neighbours and sends the change to clients.
        host.level.setBlock(pos.below(), below.defaultBlockState(), 3);
        return pos;
    }

    @Test
    void placementsAreRegisteredAndTheRulesReadTheGround() {
        assertEquals(SpawnPlacements.Type.NO_RESTRICTIONS, SpawnPlacements.getPlacementType(HumbledlessWorldEntities.SKY_GUARDIAN.get()));
        assertEquals(SpawnPlacements.Type.IN_WATER, SpawnPlacements.getPlacementType(HumbledlessWorldEntities.CORALOOM_SERPENT.get()));
        assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.getPlacementType(HumbledlessWorldEntities.MOSSY_WANDERER.get()));

        // Sky guardian: above 156 with air below, one roll in nine.
        int guardian = passes(HumbledlessWorldEntities.SKY_GUARDIAN.get(), new BlockPos(0, 157, 0));
        // One roll in nine gives about 33 of 300, within the bound of more than 0 and fewer than
        // 75.
        assertTrue(guardian > 0 && guardian < TRIES / 4, "guardian passes " + guardian);
        // At y 156, one below the lowest height, it never passes.
        assertEquals(0, passes(HumbledlessWorldEntities.SKY_GUARDIAN.get(), new BlockPos(0, 156, 0)));
        // Dirt under it at y 170 refuses it, since it needs air below.
        assertEquals(0, passes(HumbledlessWorldEntities.SKY_GUARDIAN.get(), on(Blocks.DIRT, new BlockPos(0, 170, 0))));
        // Nomad: plain terracotta below, one roll in five.
        int nomad = passes(HumbledlessWorldEntities.WHISPERSAND_NOMAD.get(), on(Blocks.TERRACOTTA, new BlockPos(4, 70, 0)));
        // One roll in five gives about 60 of 300, under the bound of 150.
        assertTrue(nomad > 0 && nomad < TRIES / 2, "nomad passes " + nomad);
        // Red terracotta is refused; only plain terracotta counts.
        assertEquals(0, passes(HumbledlessWorldEntities.WHISPERSAND_NOMAD.get(), on(Blocks.RED_TERRACOTTA, new BlockPos(8, 70, 0))));
        // Keeper, lushybara, brute: any ground from a height of 97, 96, 161, a roll in 11, 10, 8.
        EntityType<?>[] types = {HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get(), HumbledlessWorldEntities.LUSHYBARA.get(), HumbledlessWorldEntities.RADIANT_BRUTE.get()};
        // The lowest heights per type; one below each must never pass, and a roll of one in 8, 10
        // or 11 stays under 75 of 300.
        int[] lowest = {97, 96, 161};
        for (int i = 0; i < types.length; i++) {
            int n = passes(types[i], on(Blocks.DIRT, new BlockPos(12, lowest[i], 0)));
            assertTrue(n > 0 && n < TRIES / 4, types[i] + " passes " + n);
            assertEquals(0, passes(types[i], on(Blocks.DIRT, new BlockPos(12, lowest[i] - 1, 0))), types[i] + " lower down");
        }
        // Serpent: from ten below sea level up to it, water below and above.
        BlockPos deep = new BlockPos(20, 60, 0);
        host.level.setBlock(deep.below(), Blocks.WATER.defaultBlockState(), 3);
        host.level.setBlock(deep.above(), Blocks.WATER.defaultBlockState(), 3);
        // Water below and above at y 60 allows every try, so this rule has no roll.
        assertEquals(TRIES, passes(HumbledlessWorldEntities.CORALOOM_SERPENT.get(), deep));
        // With air above, the same spot is refused.
        host.level.setBlock(deep.above(), Blocks.AIR.defaultBlockState(), 3);
        assertEquals(0, passes(HumbledlessWorldEntities.CORALOOM_SERPENT.get(), deep));
        // At y 50, water around it is not enough, since the spot lies below the allowed range.
        BlockPos low = new BlockPos(24, 50, 0);
        host.level.setBlock(low.below(), Blocks.WATER.defaultBlockState(), 3);
        host.level.setBlock(low.above(), Blocks.WATER.defaultBlockState(), 3);
        assertEquals(0, passes(HumbledlessWorldEntities.CORALOOM_SERPENT.get(), low));
        // Mossy wanderer: grass below, open sky.
        BlockPos meadow = on(Blocks.GRASS_BLOCK, new BlockPos(30, 70, 0));
        // Grass below and open sky allow every try.
        assertEquals(TRIES, passes(HumbledlessWorldEntities.MOSSY_WANDERER.get(), meadow));
        assertEquals(0, passes(HumbledlessWorldEntities.MOSSY_WANDERER.get(), on(Blocks.DIRT, new BlockPos(34, 70, 0))));
        // A block three above the meadow takes away its open sky, and the spot is then refused.
        host.level.setBlock(meadow.above(3), Blocks.DIRT.defaultBlockState(), 3);
        assertEquals(0, passes(HumbledlessWorldEntities.MOSSY_WANDERER.get(), meadow));
    }

    @Test
    void everyLivingTypeHasItsAttributes() {
        // Counts living types, so non-living registered entries do not take part.
        int living = 0;
        for (var holder : HumbledlessWorldEntities.ENTITIES.getEntries()) {
            EntityType<?> type = holder.get();
            Entity entity = type.create(host.level);
            // Entries that create no LivingEntity are skipped, as they take no attributes.
            if (!(entity instanceof LivingEntity mob)) continue;
            living++;
            @SuppressWarnings("unchecked")
            var supplier = DefaultAttributes.getSupplier((EntityType<? extends LivingEntity>) type);
            assertNotNull(supplier, type + " has no attributes");
            assertTrue(mob.getHealth() > 0, type + " health " + mob.getHealth());
        }
        // Exactly 12 registered types are living.
        assertEquals(12, living);
    }
}
