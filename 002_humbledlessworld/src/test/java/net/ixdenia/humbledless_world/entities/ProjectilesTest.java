/*
 * Checks projectile handling across several entities. Four mob types must refuse arrow damage yet
 * take a player's melee blow. A keeper's enderite sphere must home in on a player and hit for 4. A
 * player's sphere must fly straight at one block a tick and break on a block or a hit. The soul
 * stealer arrow must deal its rounded damage and leave no arrow stuck in its target. Each test
 * gets its own Host level.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.TerraquartzKeeperEntity;
import net.ixdenia.humbledless_world.entities.alive.ZentereariaBrutieEntity;
import net.ixdenia.humbledless_world.entities.technical.EnderiteBlockcasterSphereEntity;
import net.ixdenia.humbledless_world.entities.technical.SoulStealerBowEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The enderite blockcaster sphere, the soul stealer arrow, and the mobs that refuse projectiles. */
class ProjectilesTest {
    private final Host host = new Host();

    /**
     * A 21 by 21 grass floor at y 63 for the tests where entities stand or walk on the ground.
     */
    private void floor() {
        for (int x = -10; x <= 10; x++) for (int z = -10; z <= 10; z++) host.level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
    }

    @Test
    void theProjectileProofMobsRefuseAnArrowWhoeverShotIt() {
        // The shooter only serves as the cause of the damage; the mobs below are created but never
        // added to the level, and hurt is called on them directly.
        ServerPlayer shooter = host.player(new BlockPos(0, 64, 8));
        for (EntityType<? extends Mob> type : List.of(HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get(), HumbledlessWorldEntities.PLANTERA.get(),
                HumbledlessWorldEntities.RADIANT_BRUTE.get(), HumbledlessWorldEntities.WHISPERSAND_NOMAD.get())) {
            Mob mob = type.create(host.level);
            // 30 damage from an arrow whose cause is a player; hurt returning false means the hit
            // was refused, and the message names the type that failed.
            assertFalse(mob.hurt(mob.damageSources().arrow(new Arrow(EntityType.ARROW, host.level), shooter), 30), type.toString());
            // The same amount from a player's melee attack must land, so the refusal above depends
            // on the kind of source, not on the mob being invulnerable.
            assertTrue(mob.hurt(mob.damageSources().playerAttack(shooter), 30), type + " takes a blow");
        }
    }

    @Test
    void aKeepersSphereHomesOnItsTargetAndHurtsIt() {
        floor();
        TerraquartzKeeperEntity keeper = HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get().create(host.level);
        keeper.moveTo(0.5, 64, 0.5);
        ServerPlayer player = host.player(new BlockPos(6, 64, 4));
        // The keeper is never added to the level; it only acts as the sphere's owner, with the
        // player as its target.
        EnderiteBlockcasterSphereEntity sphere = new EnderiteBlockcasterSphereEntity(host.level, keeper, player, "natural");
        host.level.addFreshEntity(sphere);
        // Up to 3000 ticks, stopping as soon as the sphere is removed, which the next assert reads
        // as having reached its target.
        for (int i = 0; i < 3000 && !sphere.isRemoved(); i++) host.tick(1);
        assertTrue(sphere.isRemoved(), "it reached its target");
        // 20 health minus one hit of 4.
        assertEquals(16, player.getHealth(), 1e-4, "a hit of 4");
        assertTrue(sphere.position().distanceTo(player.position()) < 2);
    }

    @Test
    void aPlayersSphereFliesStraightAheadAndAnyHitDestroysIt() {
        // High at y 100 with nothing placed around, so the sphere's path is empty until the test
        // puts a block in it.
        ServerPlayer player = host.player(new BlockPos(0, 100, 0));
        ItemStack caster = new ItemStack(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, caster);
        player.setYRot(-90); // facing +x
        caster.use(host.level, player, InteractionHand.MAIN_HAND);
        // Releasing right after use completes the cast; the sphere is then searched for in the
        // player's box grown by 4 blocks each way.
        player.releaseUsingItem();
        List<EnderiteBlockcasterSphereEntity> spheres = host.level.getEntitiesOfClass(EnderiteBlockcasterSphereEntity.class, player.getBoundingBox().inflate(4));
        assertEquals(1, spheres.size(), "the blockcaster casts one sphere");
        EnderiteBlockcasterSphereEntity sphere = spheres.get(0);
        Vec3 start = sphere.position();
        host.tick(5);
        // After 5 ticks it must sit exactly 5 blocks along +x from its start, within 1e-6, so it
        // neither slows down nor loses height.
        assertEquals(start.add(5, 0, 0).distanceTo(sphere.position()), 0, 1e-6, "one block a tick along the look, without falling");
        // A block 3 blocks ahead of where the sphere now is; the next 4 ticks carry it past that
        // point.
        host.level.setBlock(BlockPos.containing(sphere.position().add(3, 0, 0)), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
        host.tick(4);
        assertTrue(sphere.isRemoved(), "a block in its way destroys it");

        // A second sphere, built with only an owner and a mode, to check that a melee hit alone
        // destroys it.
        EnderiteBlockcasterSphereEntity struck = new EnderiteBlockcasterSphereEntity(host.level, player, "playerOwned");
        host.level.addFreshEntity(struck);
        player.attack(struck);
        assertTrue(struck.isRemoved(), "a hit destroys it");
        // The hit also records a burst of 15 crit particles.
        assertTrue(host.level.recorded.contains("particles " + ParticleTypes.CRIT + " x15"));
    }

    @Test
    void theSoulStealerArrowHurtsALivingTargetAndDoesNotStickInIt() {
        floor();
        ServerPlayer player = host.player(new BlockPos(0, 64, 0));
        player.setYRot(-90);
        player.setXRot(10); // a little down, at the small brutie
        ZentereariaBrutieEntity target = HumbledlessWorldEntities.ZENTEREARIA_BRUTIE.get().create(host.level);
        target.moveTo(4.5, 64, 0.5);
        host.level.addFreshEntity(target);
        float health = target.getHealth();
        // Power 1.0 and damage 3.0: the expected speed of 2 is twice the power, and the damage
        // check below expects 2 times 3.0, that is 6.
        SoulStealerBowEntity arrow = SoulStealerBowEntity.shoot(host.level, player, host.level.getRandom(), 1.0F, 3.0, 0);
        assertEquals(2, arrow.getDeltaMovement().length(), 1e-6, "twice the power, straight along the look");
        // At 2 blocks a tick, 10 ticks cover 20 blocks, far more than the 4 blocks to the target.
        for (int i = 0; i < 10 && !arrow.isRemoved(); i++) host.tick(1);
        assertTrue(arrow.isRemoved(), "it hit");
        // Speed 2 times damage 3.0 is exactly 6, so rounding up leaves 6.
        assertEquals(health - 6, target.getHealth(), 1e-4, "speed times damage, rounded up");
        // getArrowCount counts arrows lodged in a living entity; it stays at 0 after the hit.
        assertEquals(0, target.getArrowCount(), "it does not stay stuck in the target");
    }
}
