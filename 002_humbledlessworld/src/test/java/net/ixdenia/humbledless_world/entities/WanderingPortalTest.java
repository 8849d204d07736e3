/*
 * Tests the Wandering Portal entity in all three dimensions. touch spawns a portal and a new
 * player at the same spot in the given level, ticks once, and returns the single command the
 * server performed on that tick. The tests compare that command with the expected teleport for
 * each source dimension and nether mode. A second test checks that a mob's attack leaves the
 * portal standing while a player's hit removes it.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.technical.WanderingPortalEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;
import net.minecraft.commands.Commands;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** A player touching the Wandering Portal gets the teleport command for its destination; a player's hit pops it. */
class WanderingPortalTest {
    private final Host host = new Host();

    private WanderingPortalEntity portal(ServerLevel level, boolean netherMode) {
        WanderingPortalEntity portal = HumbledlessWorldEntities.WANDERING_PORTAL.get().create(level);
        portal.setNetherMode(netherMode);
        // At y 100, with no blocks placed around it.
        portal.moveTo(0.5, 100, 0.5);
        level.addFreshEntity(portal);
        return portal;
    }

    /** The command the server runs when a player walks into a portal in the given dimension. */
    private String touch(ResourceKey<Level> dimension, boolean netherMode) {
        ServerLevel level = host.server.getLevel(dimension);
        WanderingPortalEntity portal = portal(level, netherMode);
        // A new player placed exactly on the portal, so the two overlap on the first tick.
        ServerPlayer player = new ServerPlayer(host.server, level, "Steve");
        player.moveTo(0.5, 100, 0.5);
        level.addFreshEntity(player);
        List<Commands.Performed> performed = host.server.getCommands().getPerformed();
        // Counted before the tick, so exactly one new command must come from this touch.
        int before = performed.size();
        host.tick(1);
        // Both are removed, so a later call in the same level starts with neither of them.
        portal.discard();
        player.discard();
        assertEquals(before + 1, performed.size(), "one command for the touch in " + dimension.location());
        Commands.Performed command = performed.get(before);
        // assertSame: the command's source entity must be this very player object.
        assertSame(player, command.source().getEntity(), "run as the player");
        // The touch must also have started the portal's despawn animation.
        assertTrue(portal.despawn.isStarted());
        return command.command();
    }

    @Test
    void aTouchingPlayerIsSentToTheNextDimension() {
        String toHumbledless = "execute in humbledless_world:humbledless_world run tp ~ ~ ~";
        String toOverworld = "execute in minecraft:overworld run tp ~ ~ ~", toNether = "execute in minecraft:the_nether run tp ~ ~ ~";
        // Without nether mode, the overworld and the nether lead to the Humbledless World and it
        // leads back to the overworld; with nether mode, the overworld and the Humbledless World
        // lead to the nether, and the nether leads to the Humbledless World.
        assertEquals(toHumbledless, touch(Level.OVERWORLD, false));
        assertEquals(toOverworld, touch(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, false));
        assertEquals(toOverworld, touch(Level.NETHER, false));
        assertEquals(toNether, touch(Level.OVERWORLD, true), "nether mode");
        assertEquals(toNether, touch(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, true));
        assertEquals(toHumbledless, touch(Level.NETHER, true));
    }

    @Test
    void aPlayersHitPopsItAndOtherDamageDoesNot() {
        WanderingPortalEntity portal = portal(host.level, false);
        LivingEntity mob = (LivingEntity) HumbledlessWorldEntities.PLANTERA.get().create(host.level);
        // 100 damage from a mob's attack is refused, and the portal stays in the level.
        assertFalse(portal.hurt(portal.damageSources().mobAttack(mob), 100));
        assertFalse(portal.isRemoved());
        // The player stands 20 blocks below the portal, and calling attack directly still removes
        // it.
        host.player(portal.blockPosition().below(20)).attack(portal);
        assertTrue(portal.isRemoved());
        // The pop records portal particles with a count of 0.
        assertTrue(host.level.recorded.contains("particles " + ParticleTypes.PORTAL + " x0"), "it squirts its ink");
    }
}
