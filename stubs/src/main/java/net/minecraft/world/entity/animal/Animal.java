// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Breeds: fed its food it falls in love; two animals in love make a baby. */
public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    /**
     * Unlike Minecraft, where the default accepts wheat, this stub's default accepts no food.
     */
    public boolean isFood(ItemStack stack) { return false; }
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isFood(stack)) {
            int age = getAge();
            if (!level().isClientSide() && age == 0 && canFallInLove()) {
                usePlayerItem(player, hand, stack);
                setInLove(player);
                return InteractionResult.SUCCESS;
            }
            if (isBaby()) { usePlayerItem(player, hand, stack); ageUp((int) (-age / 20 * 0.1F)); return InteractionResult.sidedSuccess(level().isClientSide()); }
            if (level().isClientSide()) return InteractionResult.CONSUME;
        }
        return super.mobInteract(player, hand);
    }
    protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) { if (!player.getAbilities().instabuild) stack.shrink(1); }
    public void ageUp(int seconds) { setAge(Math.min(0, getAge() + seconds * 20)); }
    public boolean canFallInLove() { return inLove <= 0; }
    /**
     * The player is ignored here; Minecraft records it as the cause of the love.
     */
    public void setInLove(@Nullable Player player) { inLove = 600; level().broadcastEntityEvent(this, (byte) 18); }
    public boolean isInLove() { return inLove > 0; }
    public void resetLove() { inLove = 0; }
    public boolean canMate(Animal other) { return other != this && other.getClass() == getClass() && isInLove() && other.isInLove(); }
    /**
     * Unlike Minecraft, this drops no experience orbs and posts no breeding event or stats.
     */
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob baby = getBreedOffspring(level, partner);
        if (baby == null) return;
        baby.setBaby(true);
        baby.moveTo(getX(), getY(), getZ(), 0.0F, 0.0F);
        setAge(6000); partner.setAge(6000);
        resetLove(); partner.resetLove();
        level.addFreshEntity(baby);
        level.broadcastEntityEvent(this, (byte) 18);
    }
    @Override
    public void aiStep() {
        super.aiStep();
        if (getAge() != 0) inLove = 0;
        if (inLove > 0) --inLove;
    }
    @Override public boolean hurt(DamageSource source, float amount) { if (isInvulnerableTo(source)) return false; inLove = 0; return super.hurt(source, amount); }
    @Override public boolean removeWhenFarAway(double distanceSqr) { return false; }
    @Override public int getAmbientSoundInterval() { return 120; }
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("InLove", inLove); }
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); inLove = tag.getInt("InLove"); }
}
