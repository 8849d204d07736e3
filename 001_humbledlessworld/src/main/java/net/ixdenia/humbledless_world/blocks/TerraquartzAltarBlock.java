/*
 * An altar block whose block entity, TerraquartzAltarBlockEntity, does the actual crafting,
 * upgrading and boss checks, while this class only picks which of them to call. Left-clicking with
 * STARLIGHT_BLOCKCASTER in the main hand flips a static upgrade-mode flag on the block entity
 * class. An interaction first tries the boss check or the upgrade, depending on the main-hand
 * item. It then grants an advancement and walks a chain of offhand/main-hand pairs, each passing
 * its ingredient stacks and result stack to craftingEvent. Both handlers share one public timer
 * counted in world game time. When the block is removed, the block entity's contents are dropped
 * at its position.
 */
package net.ixdenia.humbledless_world.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ixdenia.humbledless_world.HumbledlessWorld;
import net.ixdenia.humbledless_world.blocks.blockentities.TerraquartzAltarBlockEntity;
import net.ixdenia.humbledless_world.client.player_managers.AdvancementsManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TerraquartzAltarBlock extends BaseEntityBlock {
    public TerraquartzAltarBlock(Properties properties) {
        super(properties);
    }

    /**
     * Full width and depth, half height.
     */
    private static final VoxelShape SHAPE =  m_49796_(0, 0, 0, 16, 8, 16);
    /**
     * Read and written by both the click handler and the interaction handler, so a toggle also
     * delays interaction and the other way round.
     */
    public int timer = 0;

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
        // Logged on every call, before any item or side check.
        HumbledlessWorld.LOGGER.debug("onBlockClicked");
        // Only the main hand is checked; STARLIGHT_BLOCKCASTER in the offhand does nothing here.
        if (player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get())) {
            if (level instanceof ServerLevel && timer < now(level)) {
                // A static field, so one toggle changes the mode for every altar block entity at
                // once.
                TerraquartzAltarBlockEntity.isUpgradeMode = !TerraquartzAltarBlockEntity.isUpgradeMode;
                timer = now(level) + 60;
            }
        }
    }

    private static int now(Level level) {
        // The cast keeps the low 32 bits of the long game time.
        return (int) level.m_46467_();
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Each altar position gets its own block entity holding the inventory that is dropped on
        // removal.
        return new TerraquartzAltarBlockEntity(blockPos, blockState);
    }

    @Override
    public InteractionResult m_6227_(@NotNull BlockState state, Level worldIn, @NotNull BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // Taken from whichever hand triggered the call, so it can be the offhand stack.
        ItemStack heldItem = player.m_21120_(handIn);
        // All work needs an altar block entity at pos; otherwise the method only returns PASS.
        if (worldIn.m_7702_(pos) instanceof TerraquartzAltarBlockEntity altarBlockEntity) {
            if (!player.m_6144_() && heldItem.m_41720_() != this.m_5456_()) {
                // Cooldown gate: with timer 0 and game time 500 it passes and ends with timer 560,
                // so calls are ignored until the game time reaches 561.
                if (worldIn instanceof ServerLevel level && timer < now(worldIn)) {
                    if (player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get())) {
                        if (timer < now(worldIn)) {
                            timer = now(worldIn) + 60;
                            // The block entity gets the level, this position and the player.
                            altarBlockEntity.suitableToSpawnBoss(level, pos, player);
                        }
                    }
                    if (player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get())) {
                        if (timer < now(worldIn)) {
                            timer = now(worldIn) + 60;
                            // The advancement is granted before upgradeEvent runs, whatever that
                            // call then does.
                            AdvancementsManager.addAdvancement(player, AdvancementsManager.RADIANT_BLOCKCASTER_UPGRADE);
                            // Three new ingredient stacks plus the live main-hand stack itself,
                            // which is not a copy.
                            altarBlockEntity.upgradeEvent(player, new ItemStack(HumbledlessWorldItems.MOSSY_TERRAGOLD.get()), new ItemStack(HumbledlessWorldItems.HAPHARAROOM_FUNGUS.get()),
                                    new ItemStack(HumbledlessWorldItems.GUARDIAN_PULP.get()), player.m_21120_(InteractionHand.MAIN_HAND));
                        }
                    }
                    // Every interaction that passes the gates grants this advancement and restarts
                    // the cooldown, even if no recipe below matches.
                    AdvancementsManager.addAdvancement(player, AdvancementsManager.TERRAQUARTZ_ALTAR_ADV);
                    timer = now(worldIn) + 60;
                    // The first matching pair wins. Two-ingredient recipes pass offhand
                    // ingredient, main-hand ingredient and result. Three-ingredient recipes add a
                    // third item, which is checked with m_36063_ on the inventory using that
                    // item's default stack instead of a hand.
                    if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get())
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(Items.f_42398_)) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get()),
                                new ItemStack(Items.f_42398_), new ItemStack(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()));
                    } else if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(HumbledlessWorldItems.ENDERITE_NUGGET.get())
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(Items.f_42173_)) {
                        // Same offhand item as the next branch; the main-hand item tells the two
                        // apart.
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.ENDERITE_NUGGET.get()),
                                new ItemStack(Items.f_42173_), new ItemStack(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get()));
                    } else if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(HumbledlessWorldItems.ENDERITE_NUGGET.get())
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(HumbledlessWorldItems.ENDERITE_NUGGET.get())) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.ENDERITE_NUGGET.get()),
                                new ItemStack(HumbledlessWorldItems.ENDERITE_NUGGET.get()), new ItemStack(HumbledlessWorldItems.ENDERITE_INGOT.get()));
                    } else if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(HumbledlessWorldItems.TERRAQUARTZ_BRICK.get())
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(Items.f_42587_)) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_BRICK.get()),
                                new ItemStack(Items.f_42587_), new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_CHISELED_BRICKS.get()));
                    } else if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get())
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get())
                            && player.m_150109_().m_36063_(HumbledlessWorldItems.STARLIGHT_GLINT.get().m_7968_())) {
                        // Four stacks: offhand, main hand, the inventory ingredient, then the
                        // result.
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()),
                                new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get()), new ItemStack(HumbledlessWorldItems.STARLIGHT_GLINT.get()),
                                new ItemStack(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()));
                    } else if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get())
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(HumbledlessWorldItems.RADIANT_MEMBRANE.get())
                            && player.m_150109_().m_36063_(HumbledlessWorldItems.GUARDIAN_PULP.get().m_7968_())) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()),
                                new ItemStack(HumbledlessWorldItems.RADIANT_MEMBRANE.get()), new ItemStack(HumbledlessWorldItems.GUARDIAN_PULP.get()),
                                new ItemStack(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()));
                    } else if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(Items.f_42411_)
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(HumbledlessWorldItems.ENDERITE_INGOT.get())
                            && player.m_150109_().m_36063_(HumbledlessWorldItems.MOSSY_TERRAGOLD.get().m_7968_())) {
                        // Shares its main-hand item and inventory check with the next two
                        // branches, and only the offhand item decides between the bow, the arrow
                        // and the branch.
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(Items.f_42411_), new ItemStack(HumbledlessWorldItems.ENDERITE_INGOT.get()),
                                new ItemStack(HumbledlessWorldItems.MOSSY_TERRAGOLD.get()), new ItemStack(HumbledlessWorldItems.SOUL_STEALER_BOW.get()));
                    } else if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(Items.f_42412_)
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(HumbledlessWorldItems.ENDERITE_INGOT.get())
                            && player.m_150109_().m_36063_(HumbledlessWorldItems.MOSSY_TERRAGOLD.get().m_7968_())) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(Items.f_42412_), new ItemStack(HumbledlessWorldItems.ENDERITE_INGOT.get()),
                                new ItemStack(HumbledlessWorldItems.MOSSY_TERRAGOLD.get()), new ItemStack(HumbledlessWorldItems.SOUL_STEALER_ARROW.get()));
                    } else if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(HumbledlessWorldItems.TERRAQUARTZ_LEAVES_PROPAGULE.get())
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(HumbledlessWorldItems.ENDERITE_INGOT.get())
                            && player.m_150109_().m_36063_(HumbledlessWorldItems.MOSSY_TERRAGOLD.get().m_7968_())) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_LEAVES_PROPAGULE.get()),
                                new ItemStack(HumbledlessWorldItems.ENDERITE_INGOT.get()), new ItemStack(HumbledlessWorldItems.MOSSY_TERRAGOLD.get()),
                                new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get()));
                    }
                }
            }
        }
        return InteractionResult.PASS;
    }
    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        BlockEntity tileentity = worldIn.m_7702_(pos);
        if (tileentity instanceof TerraquartzAltarBlockEntity) {
            // The drop happens before super runs, and only when the entity at pos is an altar
            // entity.
            Containers.m_19002_(worldIn, pos, (TerraquartzAltarBlockEntity) tileentity);
            // Called with this block right after the drop.
            worldIn.m_46717_(pos, this);
        }
        super.m_6810_(state, worldIn, pos, newState, isMoving);
    }
}
