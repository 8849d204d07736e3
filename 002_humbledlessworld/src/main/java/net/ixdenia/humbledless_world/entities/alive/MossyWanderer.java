/*
 * Runs a neutral wanderer mob that switches between standing and sitting on a server-side
 * countdown, keeps the sitting state in a synced flag, and lets each client play sit, stand-up and
 * idle animations from the synced pose. A three-slot item handler is joined with the hand and
 * armor slots into one combined view, saved to and loaded from NBT, and dropped on death.
 * Interacting opens a trade menu tied to this entity's id, and non-fall damage can make the mob
 * open a portal entity, leap forward and remove itself. Natural spawns are limited to grass blocks
 * under open sky.
 */
package net.ixdenia.humbledless_world.entities.alive;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.wrapper.CombinedInvWrapper;
import net.neoforged.neoforge.items.wrapper.EntityArmorInvWrapper;
import net.neoforged.neoforge.items.wrapper.EntityHandsInvWrapper;
import net.ixdenia.humbledless_world.entities.ai_goals.RandomStrollIfNotSittingGoal;
import net.ixdenia.humbledless_world.entities.technical.NeutralPathfinderMob;
import net.ixdenia.humbledless_world.entities.technical.WanderingPortalEntity;
import net.ixdenia.humbledless_world.events.PlayerManager;
import net.ixdenia.humbledless_world.gui.WandererTradeMenu;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class MossyWanderer extends NeutralPathfinderMob {
    /**
     * Synced copy of whether the pose is SITTING. tick rewrites it on every tick through
     * setIsSitting, and defineSynchedData registers it with false.
     */
    public static final EntityDataAccessor<Boolean> IS_SITTING = SynchedEntityData.defineId(MossyWanderer.class, EntityDataSerializers.BOOLEAN);
    /**
     * Hitbox used while sitting, 0.85 wide and 1.0 tall, before getDimensions multiplies it by the
     * entity's scale.
     */
    private static final EntityDimensions SITTING_DIMENSIONS = EntityDimensions.scalable(0.85F, 1.0F);
    /**
     * Server-side countdown in ticks until the next sit or stand toggle. It starts at 150 to 500
     * and is reset to 200 to 500 after each toggle. tick also reads it on both sides to hold back
     * the idle animation roll while it is 10 or less.
     */
    private int timer;
    /**
     * Ticks left before the idle animation is rolled again. The first roll can come after about 10
     * stationary ticks, and later ones wait 100 to 149 ticks.
     */
    private int idleAnimationTimeout = 10;
    public final AnimationState attack = new AnimationState();
    public final AnimationState idle = new AnimationState();
    public final AnimationState idle1 = new AnimationState();
    public final AnimationState sitting = new AnimationState();
    public final AnimationState standUp = new AnimationState();

    public MossyWanderer(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.timer = getRandom().nextIntBetweenInclusive(150, 500);
        // Each new instance starts holding the sword. The main hand is one of the slots the
        // combined inventory exposes through EntityHandsInvWrapper.
        this.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HumbledlessWorldItems.SWORD_OF_WANDERING.get()));
    }

    @Override
    protected void updateWalkAnimation(float updateTick) {
        float walkSpeed;
        // Legs move only in the STANDING pose. The input is scaled by 6 and capped at 1, so 0.1
        // gives 0.6 and 0.2 gives 1.0, while any other pose feeds 0 into the walk animation.
        walkSpeed = this.getPose() == Pose.STANDING ? Math.min(updateTick * 6.0F, 1.0F) : 0.0F;
        this.walkAnimation.update(walkSpeed, 0.2F);
    }

    private void sitDown() {
        // The sitting animation starts at once, but the pose change is queued through
        // PlayerManager with 15 as its delay, so the synced pose and hitbox change after the
        // animation has begun.
        sitting.start(tickCount);
        timer += 100;
        PlayerManager.queueServerWork(15, () -> {
            this.setPose(Pose.SITTING);
        });
    }

    private void standUp() {
        // Stops the sitting animation and plays the stand-up one now. As in sitDown, the STANDING
        // pose is applied only by the queued task.
        sitting.stop();
        standUp.start(tickCount);
        PlayerManager.queueServerWork(15, () -> {
            this.setPose(Pose.STANDING);
        });
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) {
            // The client follows the synced pose instead of rolling its own countdown.
            if (this.getPose() == Pose.SITTING && !sitting.isStarted()) {
                sitting.start(tickCount);
            } else if (this.getPose() != Pose.SITTING && sitting.isStarted()) {
                sitting.stop();
                standUp.start(tickCount);
            }
        } else if (timer > 0) {
            timer--;
        } else {
            setRandomAction();
            timer = getRandom().nextIntBetweenInclusive(200, 500);
        }
        Vec3 motion = this.getDeltaMovement();
        // Idle animations run only while horizontal speed squared is at most 1.0E-6 and the synced
        // sitting flag is off. That flag is the one written at the end of the previous tick.
        if (motion.horizontalDistanceSqr() <= 1.0E-6 && !isSitting()) {
            // When the countdown has run out and timer is above 10, a coin flip picks exactly one
            // of the two idle animations and the other is stopped. While timer is 10 or less, the
            // countdown keeps falling below zero and the roll waits.
            if (this.idleAnimationTimeout <= 0 && this.timer > 10) {
                this.idleAnimationTimeout = this.random.nextInt(50) + 100;
                if (getRandom().nextBoolean()) {
                    this.idle1.stop();
                    this.idle.start(this.tickCount);
                } else {
                    this.idle.stop();
                    this.idle1.start(this.tickCount);
                }
            } else {
                --this.idleAnimationTimeout;
            }
        }
        // Stopping navigation on every sitting tick keeps the stroll goal or any other path from
        // moving a seated mob.
        if (this.getPose().equals(Pose.SITTING)) {
            this.navigation.stop();
        }
        // Particles are client-only and appear whenever the mob moves horizontally, whatever its
        // pose.
        if (this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6 && this.level().isClientSide()) {
            this.addMovingParticles();
        }
        // Runs last, so the flag matches the pose as it stands after this tick's changes.
        this.setIsSitting();
    }

    private void addMovingParticles() {
        // The cosine phase advances 7.45 degrees per tick, so bob repeats about every 48 ticks.
        // The id times 3 shifts the phase, so nearby wanderers do not bob in step.
        float bob = Mth.cos((this.getId() * 3 + this.tickCount) * 7.45F * Mth.DEG_TO_RAD + Mth.PI);
        int size = 1;
        float dx = Mth.cos(this.getYRot() * Mth.DEG_TO_RAD) * (1.1F + 0.21F * (float) size);
        float dz = Mth.sin(this.getYRot() * Mth.DEG_TO_RAD) * (1.1F + 0.21F * (float) size);
        // Height above the feet: with size = 1 and bob between -1 and 1 it ranges from -0.18 to 0.9.
        // The side offset is 1.31 blocks.
        float dy = (0.3F + bob * 0.45F) * ((float) size * 0.2F + 1.0F);
        // The two particles sit mirrored on opposite sides of the mob at the same height, with
        // zero velocity.
        this.level().addParticle(ParticleTypes.CHERRY_LEAVES, this.getX() + (double) dx, this.getY() + (double) dy, this.getZ() + (double) dz, 0.0, 0.0, 0.0);
        this.level().addParticle(ParticleTypes.CHERRY_LEAVES, this.getX() - (double) dx, this.getY() + (double) dy, this.getZ() - (double) dz, 0.0, 0.0, 0.0);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Lower numbers take precedence when goals compete: floating at 0 comes before looking
        // around at 1 and the sitting-aware stroll at 2, which moves at 0.8 times base speed.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(2, new RandomStrollIfNotSittingGoal(this, 0.8));
    }

    private void setRandomAction() {
        // Passes unless both idle animations are running at once. The SITTING check after sitDown
        // still sees the old pose, because sitDown changes the pose only in its queued task, so
        // one call never sits and stands in the same tick. Poses other than STANDING and SITTING
        // do nothing.
        if (!this.idle.isStarted() || !this.idle1.isStarted()) {
            if (this.getPose().equals(Pose.STANDING))
                this.sitDown();
            if (this.getPose().equals(Pose.SITTING))
                this.standUp();
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        // The pose itself is not stored. isSitting is written under isSitting and the three custom
        // slots under InventoryCustom, and readAdditionalSaveData reads both keys back.
        tag.putBoolean("isSitting", this.isSitting());
        tag.put("InventoryCustom", inventory.serializeNBT());
        super.addAdditionalSaveData(tag);
    }
    /**
     * Three extra slots, each holding up to 64 items. It has to stay declared above combined,
     * which reads it in its own field initializer.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(3) {
        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }
    };
    /**
     * Slot indices start with the three custom slots, followed by the mob's hand slots and then
     * its armor slots, all backed by the live entity.
     */
    private final CombinedInvWrapper combined = new CombinedInvWrapper(inventory, new EntityHandsInvWrapper(this), new EntityArmorInvWrapper(this));

    /**
     * Returns the shared wrapper, so changes made through it land in the entity's own slots.
     */
    public CombinedInvWrapper getCombinedInventory() {
        return combined;
    }

    protected void dropEquipment() {
        super.dropEquipment();
        // After the inherited equipment drop, each non-empty custom slot is dropped unless the
        // stack carries curse of vanishing. The stacks are not cleared from the handler here.
        for (int i = 0; i < inventory.getSlots(); ++i) {
            ItemStack itemstack = inventory.getStackInSlot(i);
            if (!itemstack.isEmpty() && !EnchantmentHelper.hasVanishingCurse(itemstack))
                this.spawnAtLocation(itemstack);
        }
    }

    public InteractionResult mobInteract(Player pPlayer, InteractionHand hand) {
        // The result depends only on the side, and the inherited mobInteract result is ignored, so
        // every call reports sidedSuccess for its side.
        InteractionResult result = InteractionResult.sidedSuccess(this.level().isClientSide());
        // Only the server opens the menu, and the empty literal becomes its title.
        if (pPlayer instanceof ServerPlayer serverPlayer)
            serverPlayer.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    return Component.literal("");
                }

                @Override
                public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
                    // Builds the server-side menu from a local buffer filled like the extra data
                    // below: player block position, a zero byte, then this entity's id, in that
                    // order, so both menus are built from the same fields.
                    FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
                    packetBuffer.writeBlockPos(pPlayer.blockPosition());
                    packetBuffer.writeByte(0);
                    packetBuffer.writeVarInt(MossyWanderer.this.getId());
                    return new WandererTradeMenu(id, inventory, packetBuffer);
                }
            }, buf -> {
                buf.writeBlockPos(pPlayer.blockPosition());
                buf.writeByte(0);
                buf.writeVarInt(this.getId());
            });
        // Called after the menu request only for its side effects; its return value is dropped.
        super.mobInteract(pPlayer, hand);
        return result;
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        // A missing isSitting key reads as false, so incomplete data loads the mob standing. The
        // synced flag catches up on the next tick through setIsSitting.
        this.setPose(tag.getBoolean("isSitting") ? Pose.SITTING : Pose.STANDING);
        Tag inventoryTag = tag.get("InventoryCustom");
        // Missing or non-compound data leaves the three custom slots as they were.
        if (inventoryTag instanceof CompoundTag compoundTag) {
            inventory.deserializeNBT(compoundTag);
        }
        super.readAdditionalSaveData(tag);
    }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        // Any pose other than SITTING uses the inherited dimensions. At scale 1 the seated box is
        // 0.85 by 1.0, and at scale 2 it is 1.7 by 2.0.
        return pose == Pose.SITTING ? SITTING_DIMENSIONS.scale(this.getScale()) : super.getDimensions(pose);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // A coin flip starts the escape on about half of the non-fall hits. The damage is still
        // applied through super.hurt either way.
        if (this.random.nextBoolean() && !source.is(DamageTypes.FALL)) {
            this.startGettingOut();
        }
        return super.hurt(source, amount);
    }

    private void startGettingOut() {
        this.navigation.stop();
        // Starts the attack animation only if it is not already running, so repeated hits do not
        // restart it.
        if (!this.attack.isStarted())
            this.attack.start(this.tickCount);
        if (this.level() instanceof ServerLevel level) {
            // The portal is placed at the offset getXVector and getZVector give for 2 along the
            // current yaw, at the mob's own height. The mob is flung with the offset for 3 plus
            // 0.125 upward. The portal is queued for removal after 20 ticks and the mob after 25,
            // so the mob outlasts the portal by 5.
            WanderingPortalEntity wanderingPortal = (WanderingPortalEntity) HumbledlessWorldEntities.WANDERING_PORTAL.get().create(level);
            wanderingPortal.moveTo(this.getX() + this.getXVector(2, this.getYRot()), this.getY(), this.getZ() + this.getZVector(2, this.getYRot()));
            level.addFreshEntity(wanderingPortal);
            this.setDeltaMovement(new Vec3(this.getXVector(3, this.getYRot()), 0.125, this.getZVector(3, this.getYRot())));
            PlayerManager.queueServerWork(20, wanderingPortal::discard);
            PlayerManager.queueServerWork(25, this::discard);
        }
    }

    @Override
    protected float getStandingEyeHeight(Pose pose, EntityDimensions dimensions) {
        // Eyes sit 0.1 below the top of whatever box the pose uses, for example 0.9 when sitting
        // at scale 1.
        return dimensions.height - 0.1f;
    }

    public boolean isSitting() {
        return this.entityData.get(IS_SITTING);
    }

    private void setIsSitting() {
        // Mirrors the current pose into IS_SITTING; called from tick on both sides.
        this.entityData.set(IS_SITTING, this.getPose() == Pose.SITTING);
    }

    public static void init() {
        // Registers natural spawning on the ground surface, using the heightmap that ignores
        // leaves, with checkWandererConditions as the extra test.
        SpawnPlacements.register(HumbledlessWorldEntities.MOSSY_WANDERER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MossyWanderer::checkWandererConditions);
    }

    private static boolean checkWandererConditions(EntityType<? extends MossyWanderer> type, ServerLevelAccessor accessor, MobSpawnType spawnType, BlockPos pos, RandomSource source) {
        // All three checks must pass: open sky at the spawn position, the inherited mob spawn
        // rules, and a grass block directly below. The sky check runs first and short-circuits the
        // rest.
        return accessor.canSeeSky(pos) && MossyWanderer.checkMobSpawnRules(type, accessor, spawnType, pos, source) && accessor.getBlockState(pos.below()).is(Blocks.GRASS_BLOCK);
    }

    @Override
    public void defineSynchedData() {
        // Registers the sitting flag with false before the parent's entries.
        this.entityData.define(IS_SITTING, false);
        super.defineSynchedData();
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder.add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.MAX_HEALTH, 60)
                .add(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 14)
                .add(Attributes.ATTACK_DAMAGE, 8)
                .add(Attributes.FOLLOW_RANGE, 24)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
                .add(Attributes.ATTACK_KNOCKBACK, 1);
        return builder;
    }
}
