// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A centre cube of half-width apothem with an arm toward each connected side. */
public abstract class PipeBlock extends Block {
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH, EAST = BlockStateProperties.EAST, SOUTH = BlockStateProperties.SOUTH,
            WEST = BlockStateProperties.WEST, UP = BlockStateProperties.UP, DOWN = BlockStateProperties.DOWN;
    public static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = Map.of(Direction.NORTH, NORTH, Direction.EAST, EAST,
            Direction.SOUTH, SOUTH, Direction.WEST, WEST, Direction.UP, UP, Direction.DOWN, DOWN);
    protected final float apothem;

    protected PipeBlock(float apothem, Properties properties) { super(properties); this.apothem = apothem; }
    @Override protected abstract MapCodec<? extends PipeBlock> codec();

    /**
     * Built again on each call; Minecraft caches one shape per combination of connected sides.
     */
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        double lo = 0.5 - apothem, hi = 0.5 + apothem;
        VoxelShape shape = Shapes.box(lo, lo, lo, hi, hi, hi);
        for (Map.Entry<Direction, BooleanProperty> e : PROPERTY_BY_DIRECTION.entrySet()) {
            if (!state.getValue(e.getValue())) continue;
            Direction d = e.getKey();
            shape = Shapes.or(shape, Shapes.box(d.getStepX() < 0 ? 0 : lo, d.getStepY() < 0 ? 0 : lo, d.getStepZ() < 0 ? 0 : lo,
                    d.getStepX() > 0 ? 1 : hi, d.getStepY() > 0 ? 1 : hi, d.getStepZ() > 0 ? 1 : hi));
        }
        return shape;
    }
}
