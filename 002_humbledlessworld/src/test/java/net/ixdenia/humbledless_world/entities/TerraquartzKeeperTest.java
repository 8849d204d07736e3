/*
 * Tests the Terraquartz Keeper on a small dirt pad. After a player's hit, it targets the player
 * and strikes back for its full attack damage. It then stands still and casts one sphere that it
 * owns. Below half health a panic goal runs instead, and the player takes no damage. Its hurt
 * handling refuses projectile damage and takes 6 off every other hit.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.TerraquartzKeeperEntity;
import net.ixdenia.humbledless_world.entities.technical.EnderiteBlockcasterSphereEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The keeper fights with its melee goal, then stands and casts an enderite sphere; projectiles do not hurt it. */
class TerraquartzKeeperTest {
    private final Host host = new Host();

    private TerraquartzKeeperEntity keeper(double x, double z) {
        // A 7 by 7 dirt pad at y 63 under the keeper, from -3 to 3 on both axes.
        for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++)
            host.level.setBlock(new BlockPos(dx, 63, dz), Blocks.DIRT.defaultBlockState(), 3);
        TerraquartzKeeperEntity keeper = HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get().create(host.level);
        keeper.moveTo(x, 64, z);
        host.level.addFreshEntity(keeper);
        // One tick so the new keeper is processed once before the test acts on it.
        host.tick(1);
        return keeper;
    }

    /**
     * Every sphere in the level, whoever owns it.
     */
    private List<EnderiteBlockcasterSphereEntity> spheres() {
        return host.level.getAllEntities().stream().filter(e -> e instanceof EnderiteBlockcasterSphereEntity).map(e -> (EnderiteBlockcasterSphereEntity) e).toList();
    }

    @Test
    void hitsWithItsMeleeGoalThenStandsAndCastsASphere() {
        TerraquartzKeeperEntity keeper = keeper(1.5, 0.5);
        ServerPlayer player = host.player(new BlockPos(0, 64, 0));
        // The player's hit makes the keeper take it as a target, and on the next tick the keeper
        // strikes back.
        player.attack(keeper);
        host.tick(1);
        assertEquals(player, keeper.getTarget());
        // 6 of its own, plus what its enderite blockcaster adds.
        assertEquals(20 - keeper.getAttributeValue(Attributes.ATTACK_DAMAGE), player.getHealth(), 1.0E-4);
        assertTrue(keeper.getAttributeValue(Attributes.ATTACK_DAMAGE) > 6);
        host.tick(10); // the knockback of the player's hit settles
        Vec3 standing = keeper.position();
        for (int i = 0; i < 60 && spheres().isEmpty(); i++) {
            // Refills the player's health each tick, so repeated blows cannot kill it during the
            // up to 60 ticks spent waiting for a sphere.
            player.setHealth(player.getMaxHealth());
            host.tick(1);
        }
        // Exactly one sphere, owned by this keeper, once the loop ends.
        assertEquals(1, spheres().size());
        assertEquals(keeper, spheres().get(0).getOwner());
        // Less than 0.05 blocks from where it stood once the knockback settled.
        assertTrue(keeper.position().distanceTo(standing) < 0.05, "moved while casting");
    }

    @Test
    void belowHalfHealthItsMeleeGoalGivesWayToPanic() {
        TerraquartzKeeperEntity keeper = keeper(1.5, 0.5);
        // 15 is under half of its 40 starting health, which the projectile test confirms.
        keeper.setHealth(15);
        ServerPlayer player = host.player(new BlockPos(0, 64, 0));
        player.attack(keeper);
        host.tick(20);
        assertEquals(player, keeper.getTarget());
        // Still a full 20 after 20 ticks, so no melee blow landed while it panicked.
        assertEquals(20, player.getHealth(), 1.0E-4);
        // Matches on toString, so this relies on the panic goal's toString returning
        // "KeeperPanicGoal".
        assertTrue(keeper.goalSelector.getRunningGoals().anyMatch(g -> g.getGoal().toString().equals("KeeperPanicGoal")));
    }

    @Test
    void projectilesDoNotHurtItAndItsArmourTakesSixOffAHit() {
        TerraquartzKeeperEntity keeper = keeper(0.5, 0.5);
        EnderiteBlockcasterSphereEntity sphere = new EnderiteBlockcasterSphereEntity(HumbledlessWorldEntities.ENDERITE_BLOCKCASTER_SPHERE.get(), host.level);
        // A projectile with no owner names itself as the cause of its hit.
        assertFalse(keeper.hurt(keeper.damageSources().arrow(sphere, sphere), 20));
        // Health stays at its starting 40.
        assertEquals(40, keeper.getHealth(), 1.0E-4);
        assertTrue(keeper.hurt(keeper.damageSources().generic(), 10));
        // 10 generic damage costs only 4 health, so 6 is taken off: 10 - 6 = 4, and 40 - 4 = 36.
        assertEquals(36, keeper.getHealth(), 1.0E-4);
        keeper.hurt(keeper.damageSources().generic(), 5);
        // 5 is below the 6 taken off, so nothing is left to apply and health stays at 36.
        assertEquals(36, keeper.getHealth(), 1.0E-4);
    }
}
