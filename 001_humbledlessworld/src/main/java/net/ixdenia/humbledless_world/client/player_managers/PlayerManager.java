/*
 * Forge event handlers for player behavior in this mod. They raise a HUMBLEDLESS_CAUSE attribute
 * when the player breaks blocks or kills in the HUMBLEDLESS_WORLD dimension, and clear it when the
 * player is elsewhere. They also handle clicks with the blockcaster items and the sword of
 * wandering. Clicks feed the static MouseCasterHudData state: a left press is recorded as 1 and a
 * right press as 2, and each press pushes ticksDelay forward. onPlayerTick resets the session once
 * the player's f_19797_ counter reaches that delay. A finished combo rewrites the held stack's
 * CustomModelData or FlowerUpgrade tag, and that tag then selects what the immediate abilities do.
 */
package net.ixdenia.humbledless_world.client.player_managers;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ixdenia.humbledless_world.HumbledlessWorld;
import net.ixdenia.humbledless_world.client.player_managers.overlays.GreennessBarOverlay;
import net.ixdenia.humbledless_world.client.player_managers.overlays.MouseCasterHudOverlay;
import net.ixdenia.humbledless_world.entities.WanderingPortalEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;

@Mod.EventBusSubscriber
public class PlayerManager {
    @SubscribeEvent
    public static void onPlayerBreak(BlockEvent.BreakEvent event) {
        // Only half of the block breaks in the dimension count. The cause goes from 0 to 0.5 on
        // the first counted break and is set to 1 on any later one, so this handler never writes
        // more than 1.
        if (event.getPlayer().m_9236_().m_220362_().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD) && Math.random() < 0.5) {
            if (event.getPlayer().m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) != null
                    && event.getPlayer().m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) > 0) {
                Objects.requireNonNull(event.getPlayer().m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get())).m_22100_(1);
            } else {
                Objects.requireNonNull(event.getPlayer().m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get())).m_22100_(0.5);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerKill(LivingDeathEvent event) {
        // Only deaths whose damage source's m_7639_ is a Player count. They use the same 50% roll
        // and the same 0, 0.5, 1 steps as onPlayerBreak, followed by a debug log of the attribute
        // instance.
        if (event.getSource().m_7639_() instanceof Player player && (player.m_9236_().m_220362_().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD) && Math.random() < 0.5)) {
            if (player.m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) != null
                    && player.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) > 0) {
                Objects.requireNonNull(player.m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get())).m_22100_(1);
            } else {
                Objects.requireNonNull(player.m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get())).m_22100_(0.5);
            }
            HumbledlessWorld.LOGGER.debug("Cause: " + player.m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()));
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Player player) {
            // This runs on every tick the player spends in the dimension, so addAdvancement is
            // called repeatedly, not only on entry.
            if (event.getEntity().m_9236_().m_220362_().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD))
                AdvancementsManager.addAdvancement(player, AdvancementsManager.HUMBLEDLESS_WORLD_ADV);
            // While a session is open, the caster HUD overlay is pointed at a player holding the
            // enderite or starlight blockcaster.
            if (MouseCasterHudData.isMouseCastingStarted()) {
                if (player.m_21205_().m_150930_(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get())
                        || player.m_21205_().m_150930_(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get())) {
                    if (MouseCasterHudData.isMouseCastingStarted())
                        MouseCasterHudOverlay.player = player;
                }
                // The session ends on the exact tick where the counter matches the ticksDelay set
                // by the last press. Example: a press at counter 500 with +100 sets 600, and the
                // reset happens at 600 unless a later press moves the delay first.
                if (MouseCasterHudData.ticksDelay == event.getEntity().f_19797_)
                    MouseCasterHudData.reset();
            }
            // The overlay follows the local player while it is in the dimension and is cleared
            // when that player is elsewhere.
            if (event.getEntity().m_9236_().m_220362_().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD) && player.m_7578_())
                GreennessBarOverlay.player = (Player) event.getEntity();
            else if (player.m_7578_())
                GreennessBarOverlay.player = null;
            // Being outside the dimension zeroes a positive cause, so progress from onPlayerBreak
            // and onPlayerKill only lasts while the player stays there.
            if (!event.getEntity().m_9236_().m_220362_().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD)
                    && player.m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) != null
                    && player.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) > 0) {
                Objects.requireNonNull(player.m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get())).m_22100_(0);
            }
        }
    }

    @SubscribeEvent
    public static void onLeftClick(PlayerInteractEvent.LeftClickEmpty event) {
        // Events for any hand other than the one m_7655_ returns are ignored.
        if (event.getHand() != event.getEntity().m_7655_())
            return;

        // The combo recorder runs before the ability checks below. A press that opens or ends a
        // session in onLeftClicked therefore changes whether the isMouseCastingStarted guards pass
        // on this same click.
        onLeftClicked(event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity(),
                event.getItemStack());
        // The enderite ability fires only when CustomModelData is 0, no session is open, and the
        // item is off its m_36335_ timer.
        if (event.getItemStack().m_150930_(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get())
                && event.getItemStack().m_41784_().m_128459_("CustomModelData") == 0
                && !MouseCasterHudData.isMouseCastingStarted()
                && !event.getEntity().m_36335_().m_41519_(event.getItemStack().m_41720_()))
            enderiteAbility(event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity(),
                    event.getItemStack());
        if (event.getItemStack().m_150930_(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get())
                && !MouseCasterHudData.isMouseCastingStarted())
            radiantBlockcasterLeftClick(event.getLevel(), event.getPos(), event.getEntity(), event.getItemStack());
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        if (event.getHand() != event.getEntity().m_7655_())
            return;
        // The combo recorder runs only when m_5776_ is false, while the radiant ability below runs
        // either way.
        if (!event.getLevel().m_5776_())
            onRightClicked(event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(),
                    event.getEntity(), event.getItemStack());
        if (event.getItemStack().m_150930_(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get())
                && !MouseCasterHudData.isMouseCastingStarted())
            radiantBlockcasterRightClick(event.getLevel(), event.getPos(), event.getEntity(), event.getItemStack());
    }

    /**
     * Records left presses (button 1). A session is opened here only by a radiant blockcaster with
     * a positive FlowerUpgrade and an empty chest slot, or by the sword of wandering. Enderite and
     * starlight sessions are opened by a right click in onRightClicked instead.
     */
    private static void onLeftClicked(LevelAccessor world, double x, double y, double z, Player entity, ItemStack itemStack) {
        if (!MouseCasterHudData.isMouseCastingStarted()) {
            if (itemStack.m_150930_(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()) && itemStack.m_41784_().m_128451_("FlowerUpgrade") > 0
                    && entity.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
                MouseCasterHudData.setMouseCastingStarted(true);
                MouseCasterHudData.setButtonPressed(1);
                MouseCasterHudData.ticksDelay = entity.f_19797_ + 100;
            }
            if (itemStack.m_150930_(HumbledlessWorldItems.SWORD_OF_WANDERING.get())) {
                MouseCasterHudData.setMouseCastingStarted(true);
                MouseCasterHudData.setButtonPressed(1);
                MouseCasterHudData.ticksDelay = entity.f_19797_ + 100;
            }
        }
        // After more than three presses in a session, doubleLetter is raised for every item except
        // the radiant blockcaster.
        if (MouseCasterHudData.isMouseCastingStarted() && MouseCasterHudData.getCountOfTimesButtonPressed() > 3 && !itemStack.m_150930_(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get())) {
            MouseCasterHudData.doubleLetter = true;
        }
        // Each left press in an open enderite or starlight session plays a sound and gives the
        // session 60 more ticks before onPlayerTick resets it.
        if (itemStack.m_150930_(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()) && MouseCasterHudData.isMouseCastingStarted()) {
            world.m_247517_(entity, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_11862_, SoundSource.HOSTILE);
            MouseCasterHudData.setButtonPressed(1);
            MouseCasterHudData.ticksDelay = entity.f_19797_ + 60;
        } else if (itemStack.m_150930_(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()) && MouseCasterHudData.isMouseCastingStarted()) {
            world.m_247517_(entity, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_12494_, SoundSource.HOSTILE);
            MouseCasterHudData.setButtonPressed(1);
            MouseCasterHudData.ticksDelay = entity.f_19797_ + 60;
            // On the fourth or later press, starlight cycles CustomModelData through 0, 1, 2 and
            // back: a value of 2 is above 1 and wraps to 0. The session is then reset and
            // doubleLetter cleared, so the next combo starts from zero presses.
            if (MouseCasterHudData.getCountOfTimesButtonPressed() >= 4) {
                if (!(itemStack.m_41784_().m_128459_("CustomModelData") > 1))
                    itemStack.m_41784_().m_128347_("CustomModelData", itemStack.m_41784_().m_128459_("CustomModelData") + 1);
                else
                    itemStack.m_41784_().m_128347_("CustomModelData", 0);
                MouseCasterHudData.reset();
                MouseCasterHudData.doubleLetter = false;
                world.m_247517_(entity, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_12492_, SoundSource.HOSTILE);
            }
        }
    }

    /**
     * Records right presses (button 2). Radiant and sword sessions must already be open from a
     * left press, while enderite and starlight sessions are opened here.
     */
    private static void onRightClicked(LevelAccessor world, double x, double y, double z, Player entity, ItemStack itemStack) {
        if (itemStack.m_150930_(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()) && itemStack.m_41784_().m_128451_("FlowerUpgrade") > 0
                && entity.m_6844_(EquipmentSlot.CHEST).m_41619_() && MouseCasterHudData.isMouseCastingStarted()) {
            MouseCasterHudData.setButtonPressed(2);
            MouseCasterHudData.ticksDelay = entity.f_19797_ + 100;
            // More than four presses toggle CustomModelData: 0 becomes 1 and any other value
            // becomes 0. That value chooses what radiantBlockcasterRightClick equips.
            if (MouseCasterHudData.getCountOfTimesButtonPressed() > 4) {
                MouseCasterHudData.reset();
                if (itemStack.m_41784_().m_128459_("CustomModelData") == 0)
                    itemStack.m_41784_().m_128347_("CustomModelData", 1);
                else
                    itemStack.m_41784_().m_128347_("CustomModelData", 0);
            }
        }
        if (MouseCasterHudData.isMouseCastingStarted() && itemStack.m_150930_(HumbledlessWorldItems.SWORD_OF_WANDERING.get())) {
            MouseCasterHudData.setButtonPressed(2);
            MouseCasterHudData.ticksDelay = entity.f_19797_ + 80;
            // The same toggle applies to the sword's FlowerUpgrade tag; a value of exactly 1
            // switches swordOfWanderingAbility to nether mode.
            if (MouseCasterHudData.getCountOfTimesButtonPressed() > 4) {
                MouseCasterHudData.reset();
                if (itemStack.m_41784_().m_128459_("FlowerUpgrade") == 0)
                    itemStack.m_41784_().m_128347_("FlowerUpgrade", 1);
                else
                    itemStack.m_41784_().m_128347_("FlowerUpgrade", 0);
            }
        }
        if (itemStack.m_150930_(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get())
                || itemStack.m_150930_(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get())) {
            if (MouseCasterHudData.isMouseCastingStarted())
                MouseCasterHudData.ticksDelay = entity.f_19797_ + 100;
            // Here doubleLetter rises after more than two presses, one fewer than the left-click
            // threshold.
            if (MouseCasterHudData.isMouseCastingStarted() && MouseCasterHudData.getCountOfTimesButtonPressed() > 2) {
                MouseCasterHudData.doubleLetter = true;
            }
            // The opening sound plays only on the press that starts the session, and that press is
            // then recorded as a 2 like the later ones.
            if (!MouseCasterHudData.isMouseCastingStarted()) {
                world.m_247517_(entity, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_215779_, SoundSource.HOSTILE);
                MouseCasterHudData.setMouseCastingStarted(true);
            }
            MouseCasterHudData.setButtonPressed(2);
        }
    }

    private static void enderiteAbility(Level world, double x, double y, double z, Entity entity, ItemStack stack) {
        double _setval = 0;
        double _setval0 = 0;
        double _setval1 = 0;
        double particleRadius = 2;
        double particleAmount = 8;
        // Eight particles are spawned, each offset up to particleRadius (2) on every axis with
        // drift within ±0.001. The _setval offsets are all 0, and the particles appear even when
        // the boost below is skipped.
        for (int index0 = 0; index0 < (int) particleAmount; index0++) {
            world.m_7106_(ParticleTypes.f_175826_, _setval + x + Mth.m_216263_(RandomSource.m_216327_(), -1, 1) * particleRadius,
                    _setval0 + y + Mth.m_216263_(RandomSource.m_216327_(), -1, 1) * particleRadius,
                    _setval1 + z + Mth.m_216263_(RandomSource.m_216327_(), -1, 1) * particleRadius, Mth.m_216263_(RandomSource.m_216327_(), -1e-3, 1e-3), Mth.m_216263_(RandomSource.m_216327_(), -1e-3, 1e-3),
                    Mth.m_216263_(RandomSource.m_216327_(), -1e-3, 1e-3));
        }
        // Non-players yield 0 here, but the inner check still requires a Player with m_5776_
        // false. That player gains 4.0F on the m_38722_ value, and the item goes on a 600-tick
        // timer (20 × 30), which the m_41519_ check in onLeftClick tests.
        if ((entity instanceof Player _food ? _food.m_36324_().m_38702_() : 0) < 20) {
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
                _player.m_36324_().m_38717_(_player.m_36324_().m_38722_() + 4.0F);
                _player.m_36335_().m_41524_(stack.m_41720_(), (int) (20 * 30));
            }
        }
    }

    /**
     * This method is public and is not called in this class. It spawns a portal only on a
     * ServerLevel while the item is off its timer. It clips a ray from m_20299_(1) three blocks
     * (scaling) along m_20252_(1), ignoring fluids, then uses the hit block's x and z with y one
     * higher. The same clip is built three times, once per coordinate.
     */
    public static void swordOfWanderingAbility(Level level, BlockPos pos, Player player, ItemStack stack) {
        if (level instanceof ServerLevel serverLevel && !player.m_36335_().m_41519_(stack.m_41720_())) {
            WanderingPortalEntity wanderingPortal = new WanderingPortalEntity(HumbledlessWorldEntities.WANDERING_PORTAL.get(), serverLevel);
            int scaling = 3;
            wanderingPortal.m_20219_(new Vec3(serverLevel.m_45547_(new ClipContext(player.m_20299_(1), player.m_20299_(1).m_82549_(player.m_20252_(1).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)).m_82425_().m_123341_(),
                    serverLevel.m_45547_(new ClipContext(player.m_20299_(1), player.m_20299_(1).m_82549_(player.m_20252_(1).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)).m_82425_().m_123342_() + 1,
                    serverLevel.m_45547_(new ClipContext(player.m_20299_(1), player.m_20299_(1).m_82549_(player.m_20252_(1).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)).m_82425_().m_123343_()));
            // Only a FlowerUpgrade of exactly 1 turns on nether mode; the portal is spawned before
            // the 600-tick timer starts.
            if (stack.m_41784_().m_128451_("FlowerUpgrade") == 1)
                wanderingPortal.setNetherMode(true);
            serverLevel.m_7967_(wanderingPortal);
            player.m_36335_().m_41524_(stack.m_41720_(), (int) (20 * 30));
        }
    }

    /**
     * With an empty chest slot and the item off its timer, CustomModelData 0 equips RADIANT_ELYTRA
     * and 1 equips FLOWERIA_MANTLE, each followed by a 200-tick timer; other values do nothing.
     * With the slot filled, any other chest item shows the radiant_elytra tip and costs 20 ticks.
     * Either granted item is removed without a timer, so right clicks toggle it on and off.
     */
    private static void radiantBlockcasterRightClick(Level level, BlockPos pos, Player entity, ItemStack stack) {
        if (!entity.m_36335_().m_41519_(stack.m_41720_()) && entity.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
            if (stack.m_41784_().m_128459_("CustomModelData") == 0) {
                entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(HumbledlessWorldItems.RADIANT_ELYTRA.get()));
                entity.m_36335_().m_41524_(stack.m_41720_(), (int) (20 * 10));
            } else if (stack.m_41784_().m_128459_("CustomModelData") == 1) {
                entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(HumbledlessWorldItems.FLOWERIA_MANTLE.get()));
                entity.m_36335_().m_41524_(stack.m_41720_(), (int) (20 * 10));
            }
        } else if (!entity.m_36335_().m_41519_(stack.m_41720_()) && !entity.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
            if (!entity.m_6844_(EquipmentSlot.CHEST).m_150930_(HumbledlessWorldItems.RADIANT_ELYTRA.get()) && !entity.m_6844_(EquipmentSlot.CHEST).m_150930_(HumbledlessWorldItems.FLOWERIA_MANTLE.get())) {
                entity.m_5661_(Component.m_237115_("tip.humbledless_world.radiant_elytra"), true);
                entity.m_36335_().m_41524_(stack.m_41720_(), (int) (20));
            } else if (entity.m_6844_(EquipmentSlot.CHEST).m_150930_(HumbledlessWorldItems.RADIANT_ELYTRA.get())) {
                entity.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            } else if (entity.m_6844_(EquipmentSlot.CHEST).m_150930_(HumbledlessWorldItems.FLOWERIA_MANTLE.get())) {
                entity.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            }
        }
    }

    /**
     * The item must be off its timer, and the chest slot picks the action: RADIANT_ELYTRA gives a
     * dash and FLOWERIA_MANTLE a random teleport. With any other chest item nothing happens.
     */
    private static void radiantBlockcasterLeftClick(Level level, BlockPos pos, Player entity, ItemStack stack) {
        if (!entity.m_36335_().m_41519_(stack.m_41720_()) && entity.m_6844_(EquipmentSlot.CHEST).m_150930_(HumbledlessWorldItems.RADIANT_ELYTRA.get())) {
            double speed = 1.5;
            double Yaw = entity.m_146908_();
            // 0.017453292519943295 is π/180, turning Yaw + 90 degrees into radians for a
            // horizontal push of length 1.5. Example: Yaw 0 gives cos 90° = 0 and sin 90° = 1, so
            // the velocity is (0, y, 1.5). The vertical part is m_146909_ × -0.025 + 0.25, so -30
            // gives 1.0 and 90 gives -2.0.
            entity.m_20256_(new Vec3(speed * Math.cos((Yaw + 90.0) * 0.017453292519943295), entity.m_146909_() * -0.025 + 0.25, speed * Math.sin((Yaw + 90.0) * 0.017453292519943295)));
            entity.m_36335_().m_41524_(stack.m_41720_(), (int) (20 * 3));
        } else if (!entity.m_36335_().m_41519_(stack.m_41720_()) && entity.m_6844_(EquipmentSlot.CHEST).m_150930_(HumbledlessWorldItems.FLOWERIA_MANTLE.get())) {
            BlockPos randomLocation = generateRandomLocation(pos, level, entity.m_217043_());
            // The reference comparison holds because generateRandomLocation returns the very pos
            // object it was given when no spot is found. A failed search shows the random_location
            // tip and sets no timer, so the player can try again at once.
            if (randomLocation != pos) {
                Vec3 randomPos = new Vec3(randomLocation.m_123341_(),
                        randomLocation.m_123342_(),
                        randomLocation.m_123343_());
                entity.m_146884_(randomPos);
                entity.m_36335_().m_41524_(stack.m_41720_(), (int) (20 * 10));
            } else {
                entity.m_5661_(Component.m_237115_("tip.humbledless_world.random_location"), true);
            }
        }
    }

    // Picks a nearby offset with solid ground below and air two blocks up; falls back to pos
    private static BlockPos generateRandomLocation(BlockPos pos, Level level, RandomSource random) {
        // Only one candidate is tried: offsets from m_216339_ are shifted by -18, -18 and -16 so
        // they spread to both sides of pos.
        int randomX = random.m_216339_(0, 36) - 18;
        int randomZ = random.m_216339_(0, 36) - 18;
        int randomY = random.m_216339_(0, 32) - 16;
        // Only the block one below and the block two above the candidate are tested; the candidate
        // block itself and the one above it are not.
        if (!level.m_8055_(pos.m_7918_(randomX,randomY,randomZ).m_7495_()).m_60795_()) {
            if (level.m_8055_(pos.m_7918_(randomX,randomY,randomZ).m_6630_(2)).m_60795_()) {
                return pos.m_7918_(randomX,randomY,randomZ);
            }
        }
        return pos;
    }
}
