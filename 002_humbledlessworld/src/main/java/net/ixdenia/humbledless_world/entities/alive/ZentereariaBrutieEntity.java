/*
 * A passive, breedable mob that glides when falling, takes a smaller hitbox under any roof, and
 * drives its client-side animation states from how it is moving. Handing an adult the enderite
 * ingot, or having it pick one up, stops its path and schedules a server task. Sixty ticks later
 * that task drops a random stack from an item tag and empties its main hand. Three synched float
 * channels are randomized when the data is defined and read back by getColorPalette. Guardian pulp
 * is its breeding food.
 */
package net.ixdenia.humbledless_world.entities.alive;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.ixdenia.humbledless_world.entities.ai_goals.TrapdoorInteractGoal;
import net.ixdenia.humbledless_world.events.PlayerManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;

import org.jetbrains.annotations.Nullable;

public class ZentereariaBrutieEntity extends Animal {
    private int idleAnimationTimeout = 0;
    public final AnimationState walk = new AnimationState();
    public final AnimationState flying = new AnimationState();
    public final AnimationState death = new AnimationState();
    public final AnimationState denying = new AnimationState();
    public final AnimationState idling = new AnimationState();
    /**
     * Per-mob colour values, each defined with a random start in [0, 1); as synched data the
     * server's values are what clients read.
     */
    private static final EntityDataAccessor<Float> COLOR_LAYER_RED = SynchedEntityData.defineId(ZentereariaBrutieEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> COLOR_LAYER_BLUE = SynchedEntityData.defineId(ZentereariaBrutieEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> COLOR_LAYER_GREEN = SynchedEntityData.defineId(ZentereariaBrutieEntity.class, EntityDataSerializers.FLOAT);
    public static final EntityDimensions STANDING_DIMENSIONS = EntityDimensions.scalable(0.9F, 0.9F);
    /**
     * STANDING keeps the 0.9 by 0.9 box and SNIFFING shrinks it to 0.5 by 0.5; getDimensions falls
     * back to STANDING_DIMENSIONS for every other pose.
     */
    private static final Map<Pose, EntityDimensions> POSES = ImmutableMap.<Pose, EntityDimensions>builder().put(Pose.STANDING, EntityDimensions.scalable(0.9F, 0.9F)).put(Pose.SNIFFING, EntityDimensions.scalable(0.5F, 0.5F)).build();

    public ZentereariaBrutieEntity(EntityType<? extends ZentereariaBrutieEntity> entityType, Level level) {
        super(entityType, level);
        // A step height of 1.0 lets it walk up full-block rises without jumping.
        setMaxUpStep(1.0F);
    }

    @Override
    protected void defineSynchedData() {
        this.entityData.define(COLOR_LAYER_RED, (float) Math.random());
        this.entityData.define(COLOR_LAYER_BLUE, (float) Math.random());
        this.entityData.define(COLOR_LAYER_GREEN, (float) Math.random());
        super.defineSynchedData();
    }

    /**
     * The list order is red, blue, green, so readers must not assume RGB order.
     */
    public List<Float> getColorPalette() {
        return List.of(entityData.get(COLOR_LAYER_RED), entityData.get(COLOR_LAYER_BLUE), entityData.get(COLOR_LAYER_GREEN));
    }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        return POSES.getOrDefault(pose, STANDING_DIMENSIONS);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        Vec3 movement = this.getDeltaMovement();
        // slow down falling so the mob glides
        if (!this.onGround() && movement.y < 0.0) {
            // Only the vertical part is scaled, so a fall of -0.5 per tick becomes -0.3 while
            // horizontal speed is kept.
            this.setDeltaMovement(movement.multiply(1.0, 0.6, 1.0));
        }
        // The pose is recomputed every AI step, and a pose change alters the hitbox through
        // getDimensions.
        this.updateMobPose();
    }

    private void updateMobPose() {
        Pose pose;
        // Any block that hides the sky above the standing block switches to SNIFFING, which gives
        // the smaller box.
        if (!this.level().canSeeSky(this.getOnPos().above()))
            pose = Pose.SNIFFING;
        else pose = Pose.STANDING;
        this.setPose(pose);
    }

    private boolean isMovingOnLand() {
        // A squared horizontal speed above 1.0E-6 means more than 0.001 blocks per tick; airborne
        // motion never counts.
        return this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6 && this.onGround();
    }

    @Override
    public void tick() {
        // Animation states are driven only on the client; the three branches cover walking on
        // land, standing still on ground, and being in the air.
        if (level().isClientSide()) {
            if (this.isMovingOnLand()) {
                this.walk.startIfStopped(this.tickCount);
                this.idling.stop();
            } else if (this.onGround()) {
                this.flying.stop();
                this.walk.stop();
                if (idleAnimationTimeout <= 0) {
                    // nextInt(40) gives 0 to 39, so the idle animation restarts every 80 to 119
                    // ticks while the mob stands still.
                    this.idleAnimationTimeout = this.random.nextInt(40) + 80;
                    this.idling.start(this.tickCount);
                } else {
                    --this.idleAnimationTimeout;
                }
            } else {
                this.walk.stop();
                this.flying.startIfStopped(this.tickCount);
            }
        }
        super.tick();
    }

    @Override
    protected void tickDeath() {
        if (!this.death.isStarted()) {
            this.death.start(this.tickCount);
        }
        super.tickDeath();
    }

    @Override
    public void die(DamageSource source) {
        // Starting the counter below zero lengthens the vanilla death countdown, which gives the
        // death animation time to play before removal.
        this.deathTime = -30;
        // Calling tickDeath here starts the death animation on the tick of death instead of on the
        // next tick.
        this.tickDeath();
        super.die(source);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // When goals compete for the same controls, the lower number is chosen first, so strolling
        // outranks breeding.
        this.goalSelector.addGoal(0, new RandomStrollGoal(this, 0.75, 60, true));
        this.goalSelector.addGoal(1, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(2, new FloatGoal(this));
        this.goalSelector.addGoal(3, new TrapdoorInteractGoal(this));
        this.goalSelector.addGoal(4, new BreedGoal(this, 1.2));
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // Returning false means falls never cause damage, whatever the height.
        return false;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Suffocating in a block and flying into a wall are passed on as 0 damage; every other
        // source keeps its amount.
        return super.hurt(source, source.is(DamageTypes.IN_WALL) || source.is(DamageTypes.FLY_INTO_WALL) ? 0.0F : amount);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Adults only: the trade takes one ingot, shows a new ingot in the main hand, halts
        // navigation and schedules the drop 60 ticks later.
        if (player.getItemInHand(hand).is(HumbledlessWorldItems.ENDERITE_INGOT.get()) && !this.isBaby()) {
            // One item of the held item's type is removed, with the player's crafting slots also
            // searched.
            player.getInventory().clearOrCountMatchingItems(stack -> player.getItemInHand(hand).getItem() == stack.getItem(), 1, player.inventoryMenu.getCraftSlots());
            this.setItemSlot(EquipmentSlot.MAINHAND, HumbledlessWorldItems.ENDERITE_INGOT.get().getDefaultInstance());
            this.navigation.stop();
            PlayerManager.queueServerWork(60, this::dropBarterItem);
        }
        // Items that are neither food nor the ingot play the refusal animation, and vanilla
        // handling still runs afterwards for feeding.
        if (!this.isFood(player.getItemInHand(hand)) && !player.getItemInHand(hand).is(HumbledlessWorldItems.ENDERITE_INGOT.get()))
            this.denying.start(this.tickCount);
        return super.mobInteract(player, hand);
    }

    @Override
    protected void pickUpItem(ItemEntity entity) {
        // An ingot picked up from the ground schedules the same delayed barter as one handed over
        // by a player.
        if (entity.getItem().is(HumbledlessWorldItems.ENDERITE_INGOT.get())) {
            this.navigation.stop();
            PlayerManager.queueServerWork(60, this::dropBarterItem);
        }
        super.pickUpItem(entity);
    }

    private void dropBarterItem() {
        RandomSource rand = RandomSource.create();
        TagKey<Item> brutieCanDropTag = HumbledlessWorldTags.Items.BRUTIE_CAN_DROP;
        Optional<HolderSet.Named<Item>> tagOptional = level().registryAccess().registryOrThrow(Registries.ITEM).getTag(brutieCanDropTag);
        if (tagOptional.isPresent()) {
            // orElseThrow throws if the tag exists but has no entries.
            Holder<Item> randomItem = tagOptional.get().getRandomElement(rand).orElseThrow();
            // nextInt(1, 5) yields 1 to 4, so the dropped stack holds 2 to 5 items.
            ItemStack itemStack = new ItemStack(randomItem, rand.nextInt(1, 5) + 1);
            this.spawnAtLocation(itemStack);
            // The main hand is emptied only when the tag was found, so a missing tag leaves the
            // ingot held.
            this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        }
    }

    public boolean isFood(ItemStack stack) {
        // Only guardian pulp counts as food, both for breeding and for the refusal check in
        // mobInteract.
        return stack.is(HumbledlessWorldItems.GUARDIAN_PULP.get());
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob ageableMob) {
        return HumbledlessWorldEntities.ZENTEREARIA_BRUTIE.get().create(level);
    }

    /**
     * Adds the mod's own armor attribute at 6 on top of the standard mob attributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10D)
                .add(Attributes.ATTACK_DAMAGE, 3D).add(Attributes.MOVEMENT_SPEED, 0.25D).add(Attributes.KNOCKBACK_RESISTANCE, 0.2D)
                .add(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 6);
    }
}
