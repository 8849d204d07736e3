/*
 * Checks the Radiant Brute in a Host level: it strikes back when a player hits it, its fly goal
 * lifts it and it lands without fall damage, and its armor absorbs small hits but not void damage.
 * brute() lays a 61 by 61 grass field and adds the brute at its centre. tickUntil advances one
 * tick at a time until a condition holds or a limit is reached.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.RadiantBruteEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The Radiant Brute fights back in melee, its fly goal takes it off the ground, and it lands unhurt. */
class RadiantBruteTest {
    private final Host host = new Host();

    private RadiantBruteEntity brute() {
        for (int x = -30; x <= 30; x++) for (int z = -30; z <= 30; z++) host.level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
        RadiantBruteEntity brute = HumbledlessWorldEntities.RADIANT_BRUTE.get().create(host.level);
        brute.moveTo(0.5, 64, 0.5);
        host.level.addFreshEntity(brute);
        return brute;
    }

    /**
     * Checks before every tick and returns as soon as the condition holds, then checks once more
     * after the last tick.
     */
    private boolean tickUntil(BooleanSupplier done, int max) {
        for (int i = 0; i < max; i++) {
            if (done.getAsBoolean()) return true;
            host.tick(1);
        }
        return done.getAsBoolean();
    }

    @Test
    void hitByAPlayerItStrikesBackInMelee() {
        RadiantBruteEntity brute = brute();
        ServerPlayer player = host.player(new BlockPos(2, 64, 0));
        // A few ticks before the hit.
        host.tick(5);
        player.attack(brute);
        assertTrue(tickUntil(() -> player.getHealth() < 20, 100), "the brute never hit back");
        assertSame(player, brute.getTarget());
        // From 20 health, one hit of 5 leaves exactly 15; the check stops at the first drop, so a
        // second hit cannot have landed yet.
        assertEquals(15, player.getHealth(), 1e-4, "one hit of its 5 attack damage");
        // Entity event 4 recorded by the level is the attack event sent with its melee hit.
        assertTrue(host.level.recorded.contains("entityEvent 4"), "the attack animation event");
    }

    @Test
    void itsFlyGoalLiftsItOffTheGroundAndItLandsWithoutFallDamage() {
        RadiantBruteEntity brute = brute();
        host.player(new BlockPos(0, 64, 12)); // a player nearby keeps it active, as it strolls only then
        // Above y 67.5, 3.5 blocks over its start at 64, counts as taken off; the goal may take up
        // to 4000 ticks to start.
        assertTrue(tickUntil(() -> brute.getY() > 67.5, 4000), "the brute never took off");
        assertTrue(tickUntil(brute::onGround, 200), "the brute never came down");
        assertEquals(brute.getMaxHealth(), brute.getHealth(), "no fall damage");
    }

    @Test
    void itsArmorTakesSmallHitsWholeButNotTheVoid() {
        RadiantBruteEntity brute = brute();
        // A generic hit of 4 is absorbed whole, leaving full health.
        brute.hurt(brute.damageSources().generic(), 4);
        assertEquals(brute.getMaxHealth(), brute.getHealth());
        brute.hurt(brute.damageSources().source(DamageTypes.FELL_OUT_OF_WORLD), 4);
        // Void damage of 4 passes the armor in full.
        assertEquals(brute.getMaxHealth() - 4, brute.getHealth(), 1e-4, "the void's 4 a tick");
    }
}
