package net.ixdenia.humbledless_world.entities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class SoulStealerBowEntity extends AbstractArrow implements ItemSupplier {
    public SoulStealerBowEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(HumbledlessWorldEntities.SOUL_STEALER_BOW.get(), world);
    }

    public SoulStealerBowEntity(EntityType<? extends SoulStealerBowEntity> type, Level world) {
        super(type, world);
    }

    public SoulStealerBowEntity(EntityType<? extends SoulStealerBowEntity> type, LivingEntity entity, Level world) {
        super(type, entity, world);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // About half of the ticks spawn one particle that rises at 0.25 per tick, and only while
        // the flag f_36703_ is false.
        if (!this.f_36703_ && Math.random() > 0.5) {
            this.m_9236_().m_7106_(ParticleTypes.f_123784_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0.25, 0);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public ItemStack m_7846_() {
        return new ItemStack(Blocks.f_50016_);
    }

    @Override
    protected ItemStack m_7941_() {
        // This stack is the item form of the projectile, separate from the display stack above.
        return new ItemStack(HumbledlessWorldItems.SOUL_STEALER_ARROW.get());
    }

    @Override
    protected void m_7761_(LivingEntity entity) {
        // This removes one count right after the base handling. If the count is already 0, it goes
        // to -1.
        super.m_7761_(entity);
        // Do not leave the arrow stuck in the target
        entity.m_21317_(entity.m_21234_() - 1);
    }

    public static SoulStealerBowEntity shoot(Level world, LivingEntity entity, RandomSource random, float power, double damage, int knockback) {
        SoulStealerBowEntity entityarrow = new SoulStealerBowEntity(HumbledlessWorldEntities.SOUL_STEALER_BOW.get(), entity, world);
        // The launch speed is twice the given power and the spread is zero, so the arrow follows
        // the look vector exactly.
        entityarrow.m_6686_(entity.m_20252_(1.0F).f_82479_, entity.m_20252_(1.0F).f_82480_, entity.m_20252_(1.0F).f_82481_, power * 2, 0);
        entityarrow.m_20225_(true);
        entityarrow.m_36762_(false);
        entityarrow.m_36781_(damage);
        entityarrow.m_36735_(knockback);
        if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, entity.m_21205_()) > 0)
            entityarrow.m_20254_(100);
        // All three enchantment lookups read the shooter's main-hand stack, not the arrow's own
        // stack.
        int j = EnchantmentHelper.m_44843_(Enchantments.f_44988_, entity.m_21205_());
        if (j > 0)
            entityarrow.m_36781_(entityarrow.m_36789_() + j * 0.5 + 0.5);
        int k = EnchantmentHelper.m_44843_(Enchantments.f_44989_, entity.m_21205_());
        if (k > 0)
            entityarrow.m_36735_(k);
        world.m_7967_(entityarrow);
        world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1,
                0.5f / (random.m_188501_() * 0.5f + 1) + (power / 2));
        return entityarrow;
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        BlockState blockstate = this.m_9236_().m_8055_(hitResult.m_82425_());
        // The block reacts to the hit before the base handling runs, so it sees the arrow still in
        // flight.
        blockstate.m_60669_(this.m_9236_(), blockstate, hitResult, this);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11687_, SoundSource.BLOCKS, 1, 1);
        super.m_8060_(hitResult);
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11687_, SoundSource.BLOCKS, 1, 1);
        super.m_5790_(hitResult);
    }
}
