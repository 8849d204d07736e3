/*
 * An arrow projectile whose pickup item is the soul stealer arrow. It leaves a rising particle
 * trail while in flight and plays the shoot sound when it hits a block or an entity. The static
 * shoot method builds the arrow along the shooter's view direction and sets its damage and
 * knockback. It then applies the Flame, Power and Punch levels of the shooter's main-hand item,
 * adds the arrow to the world and plays a launch sound whose pitch rises with power.
 */
package net.ixdenia.humbledless_world.entities.technical;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

/**
 * The annotation ties only the ItemSupplier interface to the client side; the class itself stays
 * on both sides.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class SoulStealerBowEntity extends AbstractArrow implements ItemSupplier {
    public SoulStealerBowEntity(EntityType<? extends SoulStealerBowEntity> type, Level world) {
        super(type, world, new ItemStack(HumbledlessWorldItems.SOUL_STEALER_ARROW.get()));
    }

    public SoulStealerBowEntity(EntityType<? extends SoulStealerBowEntity> type, LivingEntity entity, Level world) {
        super(type, entity, world, new ItemStack(HumbledlessWorldItems.SOUL_STEALER_ARROW.get()));
    }

    @Override
    public void tick() {
        super.tick();
        // About half of the ticks spawn one particle that rises at 0.25 per tick, and only while
        // the flag inGround is false.
        if (!this.inGround && Math.random() > 0.5) {
            this.level().addParticle(ParticleTypes.SQUID_INK, this.getX(), this.getY(), this.getZ(), 0, 0.25, 0);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public ItemStack getItem() {
        // Returning an air stack means that anything drawn from this item shows nothing.
        return new ItemStack(Blocks.AIR);
    }

    @Override
    protected ItemStack getPickupItem() {
        return new ItemStack(HumbledlessWorldItems.SOUL_STEALER_ARROW.get());
    }

    @Override
    protected void doPostHurtEffects(LivingEntity entity) {
        super.doPostHurtEffects(entity);
        // Do not leave the arrow stuck in the target
        entity.setArrowCount(entity.getArrowCount() - 1);
    }

    public static SoulStealerBowEntity shoot(Level world, LivingEntity entity, RandomSource random, float power, double damage, int knockback) {
        SoulStealerBowEntity entityarrow = new SoulStealerBowEntity(HumbledlessWorldEntities.SOUL_STEALER_BOW.get(), entity, world);
        // The speed is twice the power, with an inaccuracy of 0, so the arrow flies exactly along
        // the shooter's view vector.
        entityarrow.shoot(entity.getViewVector(1.0F).x, entity.getViewVector(1.0F).y, entity.getViewVector(1.0F).z, power * 2, 0);
        entityarrow.setSilent(true);
        entityarrow.setCritArrow(false);
        entityarrow.setBaseDamage(damage);
        entityarrow.setKnockback(knockback);
        if (EnchantmentHelper.getItemEnchantmentLevel(Enchantments.FLAMING_ARROWS, entity.getMainHandItem()) > 0)
            entityarrow.setSecondsOnFire(100);
        int j = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.POWER_ARROWS, entity.getMainHandItem());
        // For example, Power 3 with a base damage of 5 gives 5 + 1.5 + 0.5 = 7.
        if (j > 0)
            entityarrow.setBaseDamage(entityarrow.getBaseDamage() + j * 0.5 + 0.5);
        int k = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.PUNCH_ARROWS, entity.getMainHandItem());
        if (k > 0)
            entityarrow.setKnockback(k);
        world.addFreshEntity(entityarrow);
        world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1,
                0.5f / (random.nextFloat() * 0.5f + 1) + (power / 2));
        return entityarrow;
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        BlockState blockstate = this.level().getBlockState(hitResult.getBlockPos());
        // The hit block reacts to the projectile first, then the sound plays, and the arrow's own
        // landing handling in super comes last.
        blockstate.onProjectileHit(this.level(), blockstate, hitResult, this);
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.BLOCKS, 1, 1);
        super.onHitBlock(hitResult);
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        // The entity hit plays the same shoot sound under the BLOCKS source at the arrow's
        // position before the parent's damage handling.
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.BLOCKS, 1, 1);
        super.onHitEntity(hitResult);
    }
}
