/*
 * Checks that placing each standing, wall, hanging and wall-hanging sign of both woods creates a
 * block entity of the program's sign class or hanging-sign class. assertPlacesEntity places every
 * block in a list and checks the block entity found at its position.
 */
package net.ixdenia.humbledless_world.blocks;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.blocks.blockentities.HumbledlessWorldHangingSignBlockEntity;
import net.ixdenia.humbledless_world.blocks.blockentities.HumbledlessWorldSignBlockEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.junit.jupiter.api.Test;

/** Signs: each sign block of both woods, placed in the level, holds the program's sign block entity (the wall hanging signs too). */
class SignsTest {
    private final Host host = new Host();

    private void assertPlacesEntity(List<Block> blocks, Class<? extends BlockEntity> type) {
        // Placement starts here and moves two blocks east for each block, so no sign replaces the
        // one before.
        BlockPos pos = new BlockPos(0, 64, 0);
        for (Block block : blocks) {
            // Only the default state is placed, so no facing or attachment is chosen.
            host.level.setBlock(pos, block.defaultBlockState(), 3);
            BlockEntity entity = host.level.getBlockEntity(pos);
            // A null block entity fails here with the block named, before the type check.
            assertNotNull(entity, block + " keeps no block entity");
            // assertInstanceOf also accepts subclasses of the expected entity class.
            assertInstanceOf(type, entity, block.toString());
            pos = pos.east(2);
        }
    }

    @Test
    void everySignBlockPlacesTheProgramsSignEntity() {
        assertPlacesEntity(List.of(HumbledlessWorldBlocks.TERRAQUARTZ_SIGN.get(), HumbledlessWorldBlocks.TERRAQUARTZ_WALL_SIGN.get(),
                HumbledlessWorldBlocks.ZENTEREAU_SIGN.get(), HumbledlessWorldBlocks.ZENTEREAU_WALL_SIGN.get()), HumbledlessWorldSignBlockEntity.class);
        // Hanging signs expect a separate entity class from the plain signs above.
        assertPlacesEntity(List.of(HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_SIGN.get(), HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_WALL_SIGN.get(),
                HumbledlessWorldBlocks.ZENTEREAU_HANGING_SIGN.get(), HumbledlessWorldBlocks.ZENTEREAU_WALL_HANGING_SIGN.get()), HumbledlessWorldHangingSignBlockEntity.class);
    }
}
