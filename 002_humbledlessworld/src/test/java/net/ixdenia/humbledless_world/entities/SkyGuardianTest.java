/*
 * Checks the Sky Guardian: it keeps itself free of gravity, drifts slowly in height while
 * wandering, and reacts to a player's hit with ink and a knockback strike. guardian() creates one
 * at a given position and adds it to the Host level. The first test hurts it without an attacker,
 * and the second has a floating player hit it from beside.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.SkyGuardianEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** The Sky Guardian floats without gravity and wanders, strikes back with knockback and squirts ink when hurt. */
class SkyGuardianTest {
    private final Host host = new Host();

    private SkyGuardianEntity guardian(double x, double y, double z) {
        SkyGuardianEntity guardian = HumbledlessWorldEntities.SKY_GUARDIAN.get().create(host.level);
        guardian.moveTo(x, y, z);
        host.level.addFreshEntity(guardian);
        return guardian;
    }

    @Test
    void floatsWithoutGravityWandersAndSquirtsNoInkWithoutAnAttacker() {
        SkyGuardianEntity guardian = guardian(0.5, 120, 0.5);
        // Gravity is switched on before ticking; the check below shows the guardian turns it off
        // again itself.
        guardian.setNoGravity(false);
        host.tick(60);
        assertTrue(guardian.isNoGravity());
        // 60 ticks at most a tenth of a block each allow a change of 6 blocks in height.
        assertTrue(Math.abs(guardian.getY() - 120) <= 6, "a tenth of a block a tick at most, up or down: " + guardian.getY());
        // It starts at (0.5, 0.5), a squared distance of 0.5, so more than 4 means it moved over 2
        // blocks from the axis.
        assertTrue(guardian.position().horizontalDistanceSqr() > 4, "it wandered: " + guardian.position());
        guardian.hurt(guardian.damageSources().generic(), 1);
        // A hit of 1 leaves 9, from a full 10.
        assertEquals(9, guardian.getHealth(), 1.0E-4);
        // A generic hit has no attacker, and no particles are recorded for it.
        assertTrue(host.level.recorded.stream().noneMatch(r -> r.startsWith("particles")));
    }

    @Test
    void squirtsInkWhenHitAndStrikesTheAttackerBack() {
        ServerPlayer player = host.player(new BlockPos(0, 100, 0));
        // Without gravity the player stays at y 100, level with the guardian, with no floor under
        // either.
        player.setNoGravity(true);
        SkyGuardianEntity guardian = guardian(2.0, 100, 0.5);
        host.tick(1);
        player.attack(guardian);
        assertTrue(host.level.recorded.contains("sound minecraft:entity.squid.squirt"));
        // Exactly 30 particle records for the hit.
        assertEquals(30, host.level.recorded.stream().filter(r -> r.startsWith("particles")).count());
        host.tick(1);
        assertEquals(player, guardian.getTarget());
        // The strike back takes 4 of the player's 20 health.
        assertEquals(16, player.getHealth(), 1.0E-4);
        // The guardian is at x 2 and the player at x 0, so the knockback pushes the player toward
        // negative x.
        assertTrue(player.getDeltaMovement().x < -0.1, "knocked away: " + player.getDeltaMovement());
        assertTrue(host.level.recorded.contains("entityEvent 4"));
    }
}
