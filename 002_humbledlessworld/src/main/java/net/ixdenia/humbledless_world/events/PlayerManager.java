/*
 * Reacts to player and server events to run the mod's gameplay rules. It keeps a per-player
 * "greenness cause" counter that can rise when a player breaks a block or kills something in the
 * dimension. Once that counter passes 8, the player is hurt every 60 ticks, and both counters
 * reset on leaving. Left and right clicks with the blockcasters and the Sword of Wandering record
 * presses into static state on MouseCasterHudData and push back a tick deadline that onPlayerTick
 * enforces. Enough presses switch a mode tag (CustomModelData or FlowerUpgrade), and that tag then
 * decides what the plain click abilities do. A small server-tick queue runs delayed actions.
 */
package net.ixdenia.humbledless_world.events;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.TickEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.ixdenia.humbledless_world.HumbledlessWorld;
import net.ixdenia.humbledless_world.client.overlays.MouseCasterHudData;
import net.ixdenia.humbledless_world.entities.technical.WanderingPortalEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;

@Mod.EventBusSubscriber
public class PlayerManager {
    /**
     * Both counters are kept per player, by the player's UUID.
     */
    public static final Map<UUID, Integer> timeSinceWentToHumbledless = new ConcurrentHashMap<>();
    /**
     * Counts how many +1 modifiers changeGreennessCause has added since the last departure. It
     * lives only in memory, so onPlayerLogIn rebuilds it from the attribute value, which does
     * persist through the permanent modifiers.
     */
    public static final Map<UUID, Integer> greennessCause = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        ResourceKey<Level> FROM = event.getFrom();
        Player player = event.getEntity();
        // Only leaving the dimension resets anything; entering it keeps whatever was counted
        // before.
        if (FROM.equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL)) {
            timeSinceWentToHumbledless.put(player.getUUID(), 0);
            greennessCause.put(player.getUUID(), 0);
            // Each departure removes the modifiers gathered in the dimension.
            player.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()).removeModifiers();
        }
    }

    @SubscribeEvent
    public static void onPlayerLogIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        // The counter map is empty after a restart, so a player who logs in inside the dimension
        // gets it back from the attribute. The value is cast to int, so 9.7 becomes 9. A value of
        // 0 or less leaves the map untouched.
        if (player.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) != null &&
                player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) > 0 &&
                player.level().dimension().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL))
            greennessCause.put(player.getUUID(), (int) player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()));
    }

    @SubscribeEvent
    public static void onPlayerBreak(BlockEvent.BreakEvent event) {
        Level level = event.getPlayer().level();
        Player player = event.getPlayer();
        if (event.getState().is(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get())) {
            AdvancementsManager.addAdvancement(player, AdvancementsManager.SKY_GUARDIAN_ADV);
        }
        if (event.getState().is(HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get())) {
            AdvancementsManager.addAdvancement(player, AdvancementsManager.HAPHARADILLO_ADV);
        }
        // Each block broken in the dimension type has a 1 in 8 chance to add a point. No points
        // are added once the attribute value reaches 10.
        if (level.dimensionTypeId().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD)
                && Math.random() < 0.125
                && player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) < 10
        )
            changeGreennessCause(player);
    }

    @SubscribeEvent
    public static void onPlayerCheckHarvest(PlayerEvent.HarvestCheck event) {
        Player player = event.getEntity();
        ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
        // Only the Enderite blockcaster in mode 2 (cycled by click combinations) forces
        // harvesting, which lets blocks drop even when the tool would normally not qualify.
        if (stack.is(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get())
                && stack.getOrCreateTag().getDouble("CustomModelData") == 2)
            event.setCanHarvest(true);
    }

    @SubscribeEvent
    public static void onPlayerKill(LivingDeathEvent event) {
        if (event.getSource().getEntity() instanceof Player player) {
            // Uses the same rule as block breaking: a 1 in 8 chance per kill made by a player, and
            // only while the attribute value is under 10.
            if (player.level().dimensionTypeId().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD)
                    && Math.random() < 0.125
                    && player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) < 10
            )
                changeGreennessCause(player);

        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            if (player.level().dimensionTypeId().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD))
                AdvancementsManager.addAdvancement(player, AdvancementsManager.HUMBLEDLESS_WORLD_ADV);
            if (player.level().dimensionTypeId().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD)) {
                timeSinceWentToHumbledless.merge(player.getUUID(), 1, Integer::sum);
            }
            // The deadline is checked by exact equality with tickCount, so each later press that
            // moves ticksDelay forward keeps the casting open.
            if (MouseCasterHudData.isMouseCastingStarted() && MouseCasterHudData.ticksDelay == player.tickCount) {
                MouseCasterHudData.reset();
            }
            // The threshold uses the counter, but the damage equals the full attribute value. For
            // example, with the counter at 9, a hit lands whenever tickCount is a multiple of 60,
            // which is every 3 seconds at 20 ticks per second.
            if (player.level().dimension().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL)
                    && greennessCause.getOrDefault(player.getUUID(), 0) > 8 && (player.tickCount % 60 == 0)) {
                player.hurt(player.damageSources().magic(), (float) player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()));
            }
        }
    }

    /**
     * Each entry pairs an action with the server ticks still to wait; the count is changed in
     * place as ticks pass.
     */
    private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    // Runs the action once the given number of server ticks has passed
    public static void queueServerWork(int tick, Runnable action) {
        // The count must be at least 1. It is lowered before it is compared to zero, so a count of
        // 0 or less never matches and that entry stays queued. A count of 1 runs at the end of the
        // next server tick.
        workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // Due entries are first gathered into a separate list and run after the scan is done,
            // so nothing is changed while the queue is being walked.
            List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
            workQueue.forEach(work -> {
                work.setValue(work.getValue() - 1);
                if (work.getValue() == 0)
                    actions.add(work);
            });
            actions.forEach(e -> e.getKey().run());
            // Entries are removed only after they have run, so an action that queues new work adds
            // it without being affected by this removal.
            workQueue.removeAll(actions);
        }
    }

    @SubscribeEvent
    public static void onLeftClick(PlayerInteractEvent.LeftClickEmpty event) {
        if (event.getHand() != event.getEntity().getUsedItemHand())
            return;
        // The combination handling comes first. If it starts or continues a casting, the Radiant
        // ability check below sees casting as started and is skipped.
        onLeftClicked(event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getEntity(), event.getItemStack());
        if (event.getItemStack().is(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()) && !MouseCasterHudData.isMouseCastingStarted()) {
            radiantBlockcasterLeftClick(event.getLevel(), event.getPos(), event.getEntity(), event.getItemStack());
        }
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        if (event.getHand() != event.getEntity().getUsedItemHand())
            return;
        // The event fires on both sides; the press is recorded once, on the server, which keeps
        // the item's modes.
        if (!event.getLevel().isClientSide())
            onRightClicked(event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getEntity(), event.getItemStack());
        // This is checked after onRightClicked, so a press that completes a mode switch and resets
        // the casting also fires the ability in the same click.
        if (event.getItemStack().is(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()) && !MouseCasterHudData.isMouseCastingStarted()) {
            radiantBlockcasterRightClick(event.getEntity(), event.getItemStack());
        }
        if (event.getItemStack().is(HumbledlessWorldItems.SWORD_OF_WANDERING.get()) && !MouseCasterHudData.isMouseCastingStarted()) {
            swordOfWanderingAbility(event.getLevel(), event.getPos(), event.getEntity(), event.getItemStack());
        }
    }

    private static void changeGreennessCause(Player player) {
        // Each modifier adds 1. After three calls the attribute has gained 3 on top of its base.
        greennessCause.merge(player.getUUID(), 1, Integer::sum);
        HumbledlessWorld.LOGGER.debug("Cause: " + greennessCause.get(player.getUUID()));
        player.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()).addPermanentModifier(
                new AttributeModifier(UUID.randomUUID(), "Environment Modifier", 1, AttributeModifier.Operation.ADDITION));
    }


    private static void onLeftClicked(LevelAccessor world, double x, double y, double z, Player player, ItemStack itemStack) {
        // Starting a casting with a left click needs either a Radiant blockcaster with the flower
        // upgrade and a free chest slot, or the Sword of Wandering. Either one opens a 100-tick
        // window.
        if (!MouseCasterHudData.isMouseCastingStarted()) {
            if (itemStack.is(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get())
                    && itemStack.getOrCreateTag().getInt("FlowerUpgrade") > 0
                    && player.getItemBySlot(EquipmentSlot.CHEST).isEmpty()) {
                MouseCasterHudData.setMouseCastingStarted(true);
                MouseCasterHudData.setButtonPressed(1);
                MouseCasterHudData.ticksDelay = player.tickCount + 100;
            }
            if (itemStack.is(HumbledlessWorldItems.SWORD_OF_WANDERING.get())) {
                MouseCasterHudData.setMouseCastingStarted(true);
                MouseCasterHudData.setButtonPressed(1);
                MouseCasterHudData.ticksDelay = player.tickCount + 100;
            }
        }
        if (MouseCasterHudData.isMouseCastingStarted() && MouseCasterHudData.getCountOfTimesButtonPressed() > 3 && itemStack != HumbledlessWorldItems.RADIANT_BLOCKCASTER.get().getDefaultInstance())
            MouseCasterHudData.doubleLetter = true;
        // The Enderite and Starlight blockcasters never start a casting on a left click; that
        // happens in onRightClicked. Here they only record press 1 and shorten the window to 60
        // ticks.
        if (itemStack.is(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()) && MouseCasterHudData.isMouseCastingStarted()) {
            world.playSound(player, new BlockPos((int) x, (int) y, (int) z), SoundEvents.EVOKER_CAST_SPELL, SoundSource.HOSTILE);
            MouseCasterHudData.setButtonPressed(1);
            MouseCasterHudData.ticksDelay = player.tickCount + 60;
        } else if (itemStack.is(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()) && MouseCasterHudData.isMouseCastingStarted()) {
            world.playSound(player, new BlockPos((int) x, (int) y, (int) z), SoundEvents.UI_STONECUTTER_TAKE_RESULT, SoundSource.HOSTILE);
            MouseCasterHudData.setButtonPressed(1);
            MouseCasterHudData.ticksDelay = player.tickCount + 60;
            // From the fourth recorded press, Starlight cycles its mode through 0, 1 and 2, then
            // back to 0, because any value above 1 is reset to 0. After that the casting state is
            // cleared.
            if (MouseCasterHudData.getCountOfTimesButtonPressed() >= 4) {
                if (!(itemStack.getOrCreateTag().getDouble("CustomModelData") > 1))
                    itemStack.getOrCreateTag().putDouble("CustomModelData", itemStack.getOrCreateTag().getDouble("CustomModelData") + 1);
                else
                    itemStack.getOrCreateTag().putDouble("CustomModelData", 0);
                MouseCasterHudData.reset();
                MouseCasterHudData.doubleLetter = false;
                world.playSound(player, new BlockPos((int) x, (int) y, (int) z), SoundEvents.UI_LOOM_TAKE_RESULT, SoundSource.HOSTILE);
            }
        }
    }

    private static void onRightClicked(LevelAccessor world, double x, double y, double z, Player entity, ItemStack itemStack) {
        // Radiant combinations continue only a casting that a left click already started. After
        // more than 4 presses the mode toggles between 0 (elytra) and 1 (mantle), and
        // radiantBlockcasterRightClick reads that mode.
        if (itemStack.is(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get())
                && itemStack.getOrCreateTag().getInt("FlowerUpgrade") > 0
                && entity.getItemBySlot(EquipmentSlot.CHEST).isEmpty()
                && MouseCasterHudData.isMouseCastingStarted()) {
            MouseCasterHudData.setButtonPressed(2);
            MouseCasterHudData.ticksDelay = entity.tickCount + 100;
            if (MouseCasterHudData.getCountOfTimesButtonPressed() > 4) {
                MouseCasterHudData.reset();
                if (itemStack.getOrCreateTag().getDouble("CustomModelData") == 0)
                    itemStack.getOrCreateTag().putDouble("CustomModelData", 1);
                else
                    itemStack.getOrCreateTag().putDouble("CustomModelData", 0);

            }
        }
        // Toggles the sword's FlowerUpgrade between 0 and 1 after more than 4 presses.
        // swordOfWanderingAbility reads it with getInt, and 1 switches the portal to nether mode.
        if (MouseCasterHudData.isMouseCastingStarted()
                && itemStack.is(HumbledlessWorldItems.SWORD_OF_WANDERING.get())) {
            MouseCasterHudData.setButtonPressed(2);
            MouseCasterHudData.ticksDelay = entity.tickCount + 80;
            if (MouseCasterHudData.getCountOfTimesButtonPressed() > 4) {
                MouseCasterHudData.reset();
                if (itemStack.getOrCreateTag().getDouble("FlowerUpgrade") == 0)
                    itemStack.getOrCreateTag().putDouble("FlowerUpgrade", 1);
                else
                    itemStack.getOrCreateTag().putDouble("FlowerUpgrade", 0);
            }
        }
        // For these two blockcasters, a right click both starts the casting (with a sound) and
        // records press 2. Any later right click extends the window to 100 ticks.
        if (itemStack.is(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()) ||
                itemStack.is(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get())) {
            if (MouseCasterHudData.isMouseCastingStarted())
                MouseCasterHudData.ticksDelay = entity.tickCount + 100;
            if (MouseCasterHudData.isMouseCastingStarted() && MouseCasterHudData.getCountOfTimesButtonPressed() > 2)
                MouseCasterHudData.doubleLetter = true;
            if (!MouseCasterHudData.isMouseCastingStarted()) {
                world.playSound(entity, new BlockPos((int) x, (int) y, (int) z), SoundEvents.WARDEN_DEATH, SoundSource.HOSTILE);
                MouseCasterHudData.setMouseCastingStarted(true);
            }
            MouseCasterHudData.setButtonPressed(2);
        }
    }

    private static void swordOfWanderingAbility(Level level, BlockPos pos, Player player, ItemStack stack) {
        // Runs only on the server. The 600-tick cooldown (30 seconds at 20 ticks per second)
        // blocks repeat portals.
        if (level instanceof ServerLevel serverLevel && !player.getCooldowns().isOnCooldown(stack.getItem())) {
            WanderingPortalEntity wanderingPortal = new WanderingPortalEntity(HumbledlessWorldEntities.WANDERING_PORTAL.get(), serverLevel);
            int scaling = 3;
            // Casts a ray from the eyes up to 3 blocks along the view, stopping at block outlines
            // and ignoring fluids. The portal goes one block above the block position of the hit
            // result.
            wanderingPortal.moveTo(new Vec3(
                    serverLevel.clip(new ClipContext(player.getEyePosition(1), player.getEyePosition(1).add(player.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)).getBlockPos().getX(),
                    serverLevel.clip(new ClipContext(player.getEyePosition(1), player.getEyePosition(1).add(player.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)).getBlockPos().getY()+1,
                    serverLevel.clip(new ClipContext(player.getEyePosition(1), player.getEyePosition(1).add(player.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)).getBlockPos().getZ()));
            if (stack.getOrCreateTag().getInt("FlowerUpgrade") == 1)
                wanderingPortal.setNetherMode(true);
            serverLevel.addFreshEntity(wanderingPortal);
            player.getCooldowns().addCooldown(stack.getItem(), 600);
        }
    }

    private static void radiantBlockcasterRightClick(Player entity, ItemStack stack) {
        // With an empty chest slot, mode 0 equips a Radiant Elytra and mode 1 a Floweria Mantle,
        // each with a 200-tick cooldown. Any other mode does nothing.
        if (!entity.getCooldowns().isOnCooldown(stack.getItem()) && entity.getItemBySlot(EquipmentSlot.CHEST).isEmpty()){
            if (stack.getOrCreateTag().getDouble("CustomModelData") == 0){
                entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(HumbledlessWorldItems.RADIANT_ELYTRA.get()));
                entity.getCooldowns().addCooldown(stack.getItem(), 200);
            } else if (stack.getOrCreateTag().getDouble("CustomModelData") == 1) {
                entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(HumbledlessWorldItems.FLOWERIA_MANTLE.get()));
                entity.getCooldowns().addCooldown(stack.getItem(), 200);
            }
        }
        else if (!entity.getCooldowns().isOnCooldown(stack.getItem()) && !entity.getItemBySlot(EquipmentSlot.CHEST).isEmpty()){
            // A foreign chest item is never replaced; instead a tip is shown and a short 20-tick
            // cooldown is set. An elytra or mantle from this item is removed with no cooldown.
            if (!entity.getItemBySlot(EquipmentSlot.CHEST).is(HumbledlessWorldItems.RADIANT_ELYTRA.get())
                    && !entity.getItemBySlot(EquipmentSlot.CHEST).is(HumbledlessWorldItems.FLOWERIA_MANTLE.get())
            ){
                entity.displayClientMessage(Component.translatable("tip.humbledless_world.radiant_elytra"),true);
                entity.getCooldowns().addCooldown(stack.getItem(), 20);
            }
            else if (entity.getItemBySlot(EquipmentSlot.CHEST).is(HumbledlessWorldItems.RADIANT_ELYTRA.get())) {
                entity.setItemSlot(EquipmentSlot.CHEST,ItemStack.EMPTY);
            }
            else if (entity.getItemBySlot(EquipmentSlot.CHEST).is(HumbledlessWorldItems.FLOWERIA_MANTLE.get())) {
                entity.setItemSlot(EquipmentSlot.CHEST,ItemStack.EMPTY);
            }
        }
    }

    private static void radiantBlockcasterLeftClick(Level level, BlockPos pos, Player entity, ItemStack stack) {
        // With the elytra on, the player dashes: 1.5 blocks per tick horizontally along the facing
        // direction, plus a vertical part that depends on pitch.
        if (!entity.getCooldowns().isOnCooldown(stack.getItem()) && entity.getItemBySlot(EquipmentSlot.CHEST).is(HumbledlessWorldItems.RADIANT_ELYTRA.get())) {
            double speed = 1.5;
            double Yaw = entity.getYRot();
            entity.setDeltaMovement(new Vec3(
                    getXVector(speed, Yaw),
                    getYVector(entity.getXRot()),
                    getZVector(speed, Yaw)));
            entity.getCooldowns().addCooldown(stack.getItem(), 60);
        } else if (!entity.getCooldowns().isOnCooldown(stack.getItem()) && entity.getItemBySlot(EquipmentSlot.CHEST).is(HumbledlessWorldItems.FLOWERIA_MANTLE.get())) {
            BlockPos randomLocation = generateRandomLocation(pos, level, entity.getRandom());
            // A reference comparison is enough here, because generateRandomLocation returns the
            // very same pos object when it finds no spot. The cooldown is only set after a
            // successful teleport.
            if (randomLocation != pos) {
                Vec3 randomPos = new Vec3(
                        randomLocation.getX(),
                        randomLocation.getY(),
                        randomLocation.getZ()
                );
                entity.setPos(randomPos);
                entity.getCooldowns().addCooldown(stack.getItem(), 200);
            } else {
                entity.displayClientMessage(Component.translatable("tip.humbledless_world.random_location"), true);
            }
        }
    }

    // Picks a nearby spot with ground below and air above, or returns pos itself if the spot is unsuitable
    private static BlockPos generateRandomLocation(BlockPos pos, Level level, RandomSource random) {
        // The offsets range from -18 to 17 on X and Z, and from -16 to 15 on Y. Only one spot is
        // tried per call.
        int randomX = random.nextInt(0, 36) - 18;
        int randomZ = random.nextInt(0, 36) - 18;
        int randomY = random.nextInt(0, 32) - 16;
        // The spot needs a non-air block below it and air in the spot and the two blocks above,
        // which makes three free blocks.
        if (!level.getBlockState(pos.offset(randomX, randomY, randomZ).below()).isAir()
                && level.getBlockState(pos.offset(randomX, randomY, randomZ)).isAir()
                && level.getBlockState(pos.offset(randomX, randomY, randomZ).above()).isAir()
                && level.getBlockState(pos.offset(randomX, randomY, randomZ).above(2)).isAir()
        ) {
            return pos.offset(randomX, randomY, randomZ);
        }
        return pos;
    }

    public static double getXVector(double radius, double Yaw) {
        // Yaw is turned to radians after adding 90 degrees. With yaw 0 this gives 1.5 × cos 90° =
        // 0, and with yaw 90 it gives 1.5 × cos 180° = -1.5.
        return (radius * Math.cos((Yaw + 90) * (Math.PI / 180)));
    }

    public static double getYVector(double XRot) {
        // Pitch 0 gives 0.25. Looking straight up (pitch -90) gives 0.25 + 2.25 = 2.5, and looking
        // straight down (pitch 90) gives -2.
        return (0.25) - (XRot * 0.025);
    }

    public static double getZVector(double radius, double Yaw) {
        // Pairs with getXVector: yaw 0 gives 1.5 × sin 90° = 1.5 on Z, and yaw 90 gives 0, so the
        // two form a horizontal vector of length radius.
        return (radius * Math.sin((Yaw + 90) * (Math.PI / 180)));
    }
}
