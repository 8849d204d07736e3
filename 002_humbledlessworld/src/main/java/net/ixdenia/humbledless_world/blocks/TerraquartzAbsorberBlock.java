/*
 * A waterloggable block a little lower than a full cube that stores one of three items as a charge
 * value. On the server, using it with a HUMBLEDLESS_SPARK in the off hand and a
 * TERRAQUARTZ_BRANCH, RADIANT_ZIRCON or HAPHARADILLO_SQUAMA in the main hand removes one of that
 * item and sets charge 1, 2 or 3; using a charged block drops the stored item at the player and
 * sets charge back to 0. Both actions go through resetState and share the cooldown in timer.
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
    // game tick after which the next interaction is accepted
    private int timer = 0;
    /**
     * The box spans the full 16 by 16 footprint but only 14 of 16 pixels in height, so the top
     * sits two pixels below a full block.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 14, 16);
    /**
     * 0 means empty; 1, 2 and 3 stand for the branch, the zircon and the squama, as set and read
     * in use.
     */
    public static final IntegerProperty CHARGE = IntegerProperty.create("charge", 0, 3);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public TerraquartzAbsorberBlock(Properties properties) {
        super(properties);
        registerDefaultState(this.stateDefinition.any().setValue(CHARGE, 0).setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> blockStateBuilder) {
        blockStateBuilder.add(CHARGE, WATERLOGGED);
    }

    @Override
    public InteractionResult use(@NotNull BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // Nothing happens on the client side; the server alone changes the charge and the
        // inventory, and the client sees the result through the block update.
        if (level instanceof ServerLevel serverLevel) {
            // With game time 1000 an accepted click sets timer to 1060, and because the test is
            // strict the next click is accepted from game time 1061 on.
            if (state.getValue(CHARGE) == 0 && timer < serverLevel.getGameTime()) {
                // The Block is one shared instance, so this cooldown spans every absorber and is
                // measured on the level's game time. 60 ticks is three seconds, and it starts even
                // when the held items match nothing.
                timer = (int) (serverLevel.getGameTime() + 60);
                // A main-hand stack holds one item, so at most one of these three checks can
                // match; with any other pair the block stays empty.
                if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get())
                        && player.getItemBySlot(EquipmentSlot.MAINHAND).is(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get())) {
                    resetState(serverLevel, pos, state, 1, player, new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get()));
                }
                if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get())
                        && player.getItemBySlot(EquipmentSlot.MAINHAND).is(HumbledlessWorldItems.RADIANT_ZIRCON.get())) {
                    resetState(serverLevel, pos, state, 2, player, new ItemStack(HumbledlessWorldItems.RADIANT_ZIRCON.get()));
                }
                if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get())
                        && player.getItemBySlot(EquipmentSlot.MAINHAND).is(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get())) {
                    resetState(serverLevel, pos, state, 3, player, new ItemStack(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get()));
                }
            } else if (state.getValue(CHARGE) != 0 && timer < serverLevel.getGameTime()) {
                timer = (int) (serverLevel.getGameTime() + 60);
                if (state.getValue(CHARGE) == 1) {
                    player.spawnAtLocation(new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get()));
                    resetState(serverLevel, pos, state, 0, player, ItemStack.EMPTY);
                }
                if (state.getValue(CHARGE) == 2) {
                    player.spawnAtLocation(new ItemStack(HumbledlessWorldItems.RADIANT_ZIRCON.get()));
                    resetState(serverLevel, pos, state, 0, player, ItemStack.EMPTY);
                }
                if (state.getValue(CHARGE) == 3) {
                    player.spawnAtLocation(new ItemStack(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get()));
                    resetState(serverLevel, pos, state, 0, player, ItemStack.EMPTY);
                }
            }
        }
        return InteractionResult.PASS;
    }

    private void resetState(ServerLevel level, BlockPos pos, BlockState state, int value, Player player, ItemStack stackToRemove) {
        // The identity check against ItemStack.EMPTY tells the emptying calls, which pass that
        // constant, from the charging ones, so emptying removes nothing.
        if (stackToRemove != ItemStack.EMPTY) {
            // Up to one item of the same type is removed, searching the inventory and the crafting
            // grid slots, and the predicate compares items only, not counts.
            player.getInventory().clearOrCountMatchingItems(s -> stackToRemove.getItem() == s.getItem(),1,player.inventoryMenu.getCraftSlots());
        }
        // Flag 2 sends the new state to clients without notifying neighbouring blocks.
        level.setBlock(pos, state.setValue(CHARGE, value), 2);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
