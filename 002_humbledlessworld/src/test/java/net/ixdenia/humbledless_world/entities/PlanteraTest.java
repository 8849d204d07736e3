/*
 * Tests the Plantera entity with one shared setup that lays a grass floor and spawns a single
 * Plantera at its centre. One test puts a player six blocks away and ticks until the player first
 * loses health. The other leaves the Plantera alone and ticks past its idle limit. Each test runs
 * against its own Host, because JUnit makes a new instance of the class for each test method by
 * default.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.PlanteraEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The Plantera hunts the nearest player in melee, and vanishes once it has been idle for 100 ticks. */
class PlanteraTest {
    /**
     * A fresh Host for each test instance, so no entity or block from one test is seen by another.
     */
    private final Host host = new Host();

    /**
     * Lays a 25 by 25 grass floor at y 63, from -12 to 12 on both axes, so the Plantera stands at
     * y 64 and has ground all the way to a player six blocks out.
     */
    private PlanteraEntity plantera() {
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 12; z++) host.level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
        PlanteraEntity plantera = HumbledlessWorldEntities.PLANTERA.get().create(host.level);
        // The centre of block (0, 0), resting on the floor.
        plantera.moveTo(0.5, 64, 0.5);
        host.level.addFreshEntity(plantera);
        return plantera;
    }

    @Test
    void huntsAPlayerAndHitsItInMelee() {
        PlanteraEntity plantera = plantera();
        ServerPlayer player = host.player(new BlockPos(6, 64, 0));
        // Stops at the first damage, when health leaves the full 20, or after 400 ticks, so the
        // checks below see the state right after one hit: 20 minus 6 gives the 14 expected.
        for (int i = 0; i < 400 && player.getHealth() == 20; i++) host.tick(1);
        assertSame(player, plantera.getTarget());
        assertEquals(14, player.getHealth(), 1e-4, "one hit of its 6 attack damage");
        // It started six blocks away, so under 3.5 means it closed the distance rather than
        // reaching from afar.
        assertTrue(plantera.distanceTo(player) < 3.5, "it came to the player");
        assertTrue(host.level.recorded.contains("sound minecraft:block.azalea.break"));
    }

    @Test
    void vanishesAfterAHundredIdleTicks() {
        PlanteraEntity plantera = plantera();
        // 95 ticks is still short of the 100-tick idle limit, so it must still be present and no
        // firework particle may be recorded yet.
        host.tick(95);
        assertFalse(plantera.isRemoved(), "still there before 100 idle ticks");
        assertFalse(host.level.recorded.contains("particle " + ParticleTypes.FIREWORK));
        // 200 more ticks bring the total to 295, well past 100, so the test does not depend on the
        // exact tick the idle count starts on.
        host.tick(200);
        assertTrue(plantera.isRemoved());
        assertTrue(host.level.recorded.contains("particle " + ParticleTypes.FIREWORK), "it goes in a firework burst");
        // The floor holds it at y 64, so a lower y would mean it dropped down rather than being
        // removed where it stood.
        assertTrue(plantera.getY() >= 64, "it vanished rather than fell out of the world");
    }
}
