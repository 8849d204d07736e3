/*
 * Tests the Whispersand Nomad on a wide terracotta floor. It strikes back at a player for its full
 * attack damage and records entity event 4. Repeated small hits at some point make it raise its
 * starlight blockcaster; it still holds it up 790 ticks later and has lowered it 1220 ticks after
 * that. A lethal hit leaves it in the level for 59 more ticks with its death animation running,
 * and the 60th tick removes it.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.WhispersandNomadEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The nomad fights in melee, now and then raises its starlight blockcaster as a shield, and dies through its 40-tick animation. */
class WhispersandNomadTest {
    private final Host host = new Host();

    private WhispersandNomadEntity nomad(double x, double z) {
        // Wide enough that its strolls never walk it off the edge.
        for (int dx = -30; dx <= 30; dx++) for (int dz = -30; dz <= 30; dz++)
            host.level.setBlock(new BlockPos(dx, 63, dz), Blocks.TERRACOTTA.defaultBlockState(), 2);
        WhispersandNomadEntity nomad = HumbledlessWorldEntities.WHISPERSAND_NOMAD.get().create(host.level);
        nomad.moveTo(x, 64, z);
        host.level.addFreshEntity(nomad);
        // One tick so the new nomad is processed once before the test acts on it.
        host.tick(1);
        return nomad;
    }

    @Test
    void strikesBackInMelee() {
        WhispersandNomadEntity nomad = nomad(1.5, 0.5);
        ServerPlayer player = host.player(new BlockPos(0, 64, 0));
        player.attack(nomad);
        host.tick(1);
        assertEquals(player, nomad.getTarget());
        // 5 of its own, plus what its starlight blockcaster adds.
        assertEquals(20 - nomad.getAttributeValue(Attributes.ATTACK_DAMAGE), player.getHealth(), 1.0E-4);
        assertTrue(nomad.getAttributeValue(Attributes.ATTACK_DAMAGE) > 5);
        // The strike also records entity event 4.
        assertTrue(host.level.recorded.contains("entityEvent 4"));
    }

    @Test
    void aHitMayRaiseItsShieldForAWhile() {
        WhispersandNomadEntity nomad = nomad(0.5, 0.5);
        // Raising the shield is a chance on each hit, so this deals one damage per tick, up to 80
        // times, until it starts using an item.
        for (int i = 0; i < 80 && !nomad.isUsingItem(); i++) {
            nomad.hurt(nomad.damageSources().generic(), 1);
            host.tick(1);
        }
        assertTrue(nomad.isUsingItem());
        assertTrue(nomad.getUseItem().is(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()));
        // 790 ticks after raising it, the blockcaster is still up.
        host.tick(790);
        assertTrue(nomad.isUsingItem());
        // After 2010 ticks in total it has lowered the blockcaster, and it is still alive, since
        // it took no further hits.
        host.tick(1220);
        assertFalse(nomad.isRemoved());
        assertFalse(nomad.isUsingItem());
    }

    @Test
    void itsDeathTakesTheAnimationsTime() {
        WhispersandNomadEntity nomad = nomad(0.5, 0.5);
        // 100 generic damage kills it at once.
        nomad.hurt(nomad.damageSources().generic(), 100);
        assertTrue(nomad.isDeadOrDying());
        host.tick(59);
        assertFalse(nomad.isRemoved());
        assertTrue(nomad.deathAnimationState.isStarted());
        // The 60th tick after the hit removes it.
        host.tick(1);
        assertTrue(nomad.isRemoved());
    }
}
