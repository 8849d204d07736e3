/*
 * Grows a zenterearia stalk upward from an empty origin where the flower could survive. One time
 * in four it first converts a disk of tagged surface blocks to terraquartz and plants flowers
 * beside them. The stalk is built of plant blocks until it reaches its random height or meets a
 * non-empty block. A stalk of at least three blocks is then capped with a flower.
 */
package net.ixdenia.humbledless_world.world.worldgen.features.radiant;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;

public class ZentereariaFlowerFeature extends Feature<NoneFeatureConfiguration> {
    public ZentereariaFlowerFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        // This only ever becomes 1, and it does so whenever the origin is empty. The feature
        // therefore reports success even when the survival check fails and nothing is placed.
        int i = 0;

        WorldGenLevel worldGenLevel = context.level();
        BlockPos pos = context.origin();
        RandomSource random = context.random();

        // mutablePos climbs the stalk, while mutablePos2 is reset for each disk column, so the two
        // never disturb each other.
        BlockPos.MutableBlockPos mutablePos = pos.mutable();
        BlockPos.MutableBlockPos mutablePos2 = pos.mutable();

        if (worldGenLevel.isEmptyBlock(mutablePos)) {
            if (HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get().defaultBlockState().canSurvive(worldGenLevel, mutablePos)) {
                // Stalk target height is 3 to 12.
                int height = random.nextInt(10) + 3;
                if (random.nextFloat() < 0.25) {
                    // A column counts when dx*dx + dz*dz <= radius*radius, so radius 1 covers 5
                    // columns and radius 2 covers 13.
                    int radius = random.nextInt(5) + 1;
                    for(int x = pos.getX()-radius; x <= pos.getX()+radius; x++) {
                        for(int z = pos.getZ()-radius; z <= pos.getZ()+radius; z++) {
                            int dx = (x - pos.getX());
                            int dz = (z - pos.getZ());
                            if(dx*dx + dz*dz <= radius*radius){
                                // WORLD_SURFACE gives the Y just above the highest non-air block,
                                // so subtracting one selects the topmost block of the column.
                                mutablePos2.set(x, worldGenLevel.getHeight(Heightmap.Types.WORLD_SURFACE, x, z) - 1, z);
                                if(worldGenLevel.getBlockState(mutablePos2).is(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON)){
                                    worldGenLevel.setBlock(mutablePos2,
                                            HumbledlessWorldBlocks.TERRAQUARTZ.get().defaultBlockState(),2);
                                    // Flowers go east and west of the converted block at its own
                                    // level, and only where the block under that neighbour is in
                                    // the tag. Flag 2 sends each change to clients.
                                    if(worldGenLevel.getBlockState(mutablePos2.east().below()).is(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON)){
                                        worldGenLevel.setBlock(mutablePos2.east(),
                                                HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get().defaultBlockState(),2);
                                    }
                                    if(worldGenLevel.getBlockState(mutablePos2.west().below()).is(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON)){
                                        worldGenLevel.setBlock(mutablePos2.west(),
                                                HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get().defaultBlockState(),2);
                                    }
                                }
                            }
                        }
                    }
                }
                int j;
                // The loop stops early at the first non-empty block. Afterwards mutablePos sits
                // one above the last plant placed.
                for (j = 0; j < height && worldGenLevel.isEmptyBlock(mutablePos); ++j) {
                    worldGenLevel.setBlock(mutablePos, HumbledlessWorldBlocks.ZENTEREARIA_PLANT.get().defaultBlockState(), 2);
                    mutablePos.move(Direction.UP, 1);
                }
                // The difference equals the number of plants placed. Example: height 5 in open air
                // gives plants at 0 to 4 and the flower at 5, and the two writes below set 4 and 3
                // to plant again. With an early stop, the flower replaces the block that ended the
                // loop. With only two plants, no flower is added.
                if (mutablePos.getY() - pos.getY() >= 3) {
                    worldGenLevel.setBlock(mutablePos, HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get().defaultBlockState(), 2);
                    worldGenLevel.setBlock(mutablePos.move(Direction.DOWN, 1), HumbledlessWorldBlocks.ZENTEREARIA_PLANT.get().defaultBlockState(), 2);
                    worldGenLevel.setBlock(mutablePos.move(Direction.DOWN, 1), HumbledlessWorldBlocks.ZENTEREARIA_PLANT.get().defaultBlockState(), 2);
                }
            }
            i++;
        }
        return i > 0;
    }
}
