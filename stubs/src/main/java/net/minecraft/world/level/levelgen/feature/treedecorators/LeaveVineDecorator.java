// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;

/** On its probability, a free side of a leaf gets a vine clinging to that leaf, hanging down through air up to 4 blocks. */
public class LeaveVineDecorator extends TreeDecorator {
    private final float probability;

    public LeaveVineDecorator(float probability) { this.probability = probability; }

    @Override
    public void place(Context context) {
        for (BlockPos leaf : context.leaves()) {
            for (Direction side : Direction.Plane.HORIZONTAL) {
                BlockPos pos = leaf.relative(side);
                if (context.random().nextFloat() >= probability || !context.isAir(pos)) continue;
                BlockState vine = Blocks.VINE.defaultBlockState().setValue(VineBlock.getPropertyForFace(side.getOpposite()), true);
                // This places at most 4 vines, where Minecraft places the first and up to 4 below
                // it.
                for (int i = 0; i < 4 && context.isAir(pos); i++, pos = pos.below()) context.setBlock(pos, vine);
            }
        }
    }
}
