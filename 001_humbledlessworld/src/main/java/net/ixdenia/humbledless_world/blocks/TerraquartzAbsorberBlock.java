/*
 * A block with a charge from 0 to 3 and a waterlogged flag, which a player fills and empties on
 * the server by interacting with it. At charge 0, holding HUMBLEDLESS_SPARK in the offhand and one
 * of three items in the main hand removes one of that item and stores it as charge 1, 2 or 3. At a
 * nonzero charge, the player gets the matching item back and the charge returns to 0. A 60-tick
 * cooldown guards both directions. The cooldown is kept in an instance field of the block object,
 * not in the block state, so every position served by this object shares it.
 */
package net.ixdenia.humbledless_world.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

import org.jetbrains.annotations.NotNull;

public class TerraquartzAbsorberBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * Counted in server ticks: it holds the tick after which the next interaction is accepted, and
     * 0 lets the first one through.
     */
    private int timer = 0;
    /**
     * Full width and depth, but 14 of 16 pixels tall.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 14, 16);
    /**
     * 0 means empty, and 1, 2 and 3 stand for TERRAQUARTZ_BRANCH, RADIANT_ZIRCON and
     * HAPHARADILLO_SQUAMA in the interaction branches below.
     */
    public static final IntegerProperty CHARGE = IntegerProperty.m_61631_("charge", 0, 3);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public TerraquartzAbsorberBlock(Properties properties) {
        super(properties);
        // New blocks start empty and not waterlogged.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(CHARGE, 0).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> blockStateBuilder) {
        blockStateBuilder.m_61104_(CHARGE, WATERLOGGED);
    }

    @Override
    public InteractionResult m_6227_(@NotNull BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // On any other level nothing changes and PASS is still returned.
        if (level instanceof ServerLevel serverLevel) {
            // Loading path: only an empty block can take an item.
            if (state.m_61143_(CHARGE) == 0) {
                // Cooldown of 60. For example, a server tick count of 100 sets timer to 160, and
                // further uses are ignored until the server tick count passes 160.
                if (timer < serverLevel.m_7654_().m_129921_()) {
                    timer = serverLevel.m_7654_().m_129921_() + 60;
                    // The timer is set before any hand check, so an attempt with the wrong items
                    // also starts the cooldown. These three ifs are independent, but the main hand
                    // holds one item, so at most one of them fires.
                    if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get())
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get()))
                        this.resetState(serverLevel, pos, state,1, player, new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get()));
                    if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get())
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(HumbledlessWorldItems.RADIANT_ZIRCON.get()))
                        this.resetState(serverLevel, pos, state,2, player, new ItemStack(HumbledlessWorldItems.RADIANT_ZIRCON.get()));
                    if (player.m_6844_(EquipmentSlot.OFFHAND).m_150930_(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get())
                            && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get()))
                        this.resetState(serverLevel, pos, state,3, player, new ItemStack(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get()));
                }
            } else {
                // Unloading path: the stored charge picks which item comes back.
                if (state.m_61143_(CHARGE) != 0) {
                    if (timer < serverLevel.m_7654_().m_129921_()) {
                        timer = serverLevel.m_7654_().m_129921_() + 60;
                        // The state argument is the one passed in and is not re-read after
                        // resetState, so the later checks see the old charge, and only the one
                        // branch matching it runs.
                        if (state.m_61143_(CHARGE) == 1) {
                            // The player receives a fresh one-item stack before the charge is
                            // cleared.
                            player.m_19983_(new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get()));
                            // Passing f_41583_ tells resetState to take nothing from the
                            // inventory.
                            this.resetState(serverLevel, pos, state,0, player, ItemStack.f_41583_);
                        }
                        if (state.m_61143_(CHARGE) == 2) {
                            player.m_19983_(new ItemStack(HumbledlessWorldItems.RADIANT_ZIRCON.get()));
                            this.resetState(serverLevel, pos, state,0, player, ItemStack.f_41583_);
                        }
                        if (state.m_61143_(CHARGE) == 3) {
                            player.m_19983_(new ItemStack(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get()));
                            this.resetState(serverLevel, pos, state,0, player, ItemStack.f_41583_);
                        }
                    }
                }
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Shared by both paths: it optionally takes one item, then writes the given charge into the
     * passed state at pos.
     */
    private void resetState(ServerLevel level, BlockPos pos, BlockState state, int value, Player player, ItemStack stackToRemove) {
        // Compared by reference to the f_41583_ constant, so only that exact object skips the
        // removal.
        if (stackToRemove != ItemStack.f_41583_)
            player.m_150109_().m_36022_(other -> stackToRemove.m_41720_() == other.m_41720_(), 1, player.f_36095_.m_39730_());
        // Only CHARGE changes; WATERLOGGED is copied from the passed state.
        level.m_7731_(pos, state.m_61124_(CHARGE, value), 2);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The same box for every state and context.
        return SHAPE;
    }
}
