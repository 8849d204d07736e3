package net.ixdenia.humbledless_world.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.HapharadilloEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Haphararoom: breaking a cap with air above may spawn a Hapharadillo; the fungus survives on the blocks of its tag. */
class HaphararoomTest {
    private final Host host = new Host();

    /** Breaks the cap at pos as the server does: the block is removed, then its destroy hook runs; returns the Hapharadillos around. */
    private List<HapharadilloEntity> breakCap(BlockPos pos, int times) {
        for (int i = 0; i < times; i++) {
            // Flag 3 updates neighbours and sends the change to clients.
            host.level.setBlock(pos, HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get().defaultBlockState(), 3);
            BlockState state = host.level.getBlockState(pos);
            host.level.removeBlock(pos, false);
            state.getBlock().destroy(host.level, pos, state);
        }
        // Only Hapharadillos within 3 blocks count, so the two caps 20 blocks apart do not count
        // each other's spawns.
        return host.level.getAllEntities().stream().filter(e -> e instanceof HapharadilloEntity)
                .map(e -> (HapharadilloEntity) e).filter(e -> e.blockPosition().closerThan(pos, 3)).toList();
    }

    @Test
    void breakingAnOpenCapMaySpawnAHapharadillo() {
        BlockPos open = new BlockPos(0, 64, 0), covered = new BlockPos(20, 64, 0);
        // a 25% chance each time: 100 breaks spawn some, and not one each time
        List<HapharadilloEntity> spawned = breakCap(open, 100);
        assertTrue(spawned.size() > 0 && spawned.size() < 100, spawned.size() + " spawned");
        // The spawn is one block above the cap, at the block's corner coordinates, not its centre.
        assertEquals(new Vec3(0, 65, 0), spawned.get(0).position());

        // Dirt right above the cap closes it, so no break there may spawn one.
        host.level.setBlock(covered.above(), Blocks.DIRT.defaultBlockState(), 3);
        assertEquals(0, breakCap(covered, 100).size());
    }

    @Test
    void theFungusSurvivesOnItsTagInAnyLightAndElsewhereOnlyInShade() {
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState fungus = HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get().defaultBlockState();
        // Humice holds the fungus even under the open sky.
        host.level.setBlock(pos.below(), HumbledlessWorldBlocks.HUMICE.get().defaultBlockState(), 3);
        assertTrue(fungus.canSurvive(host.level, pos), "on humice under the open sky");
        host.level.setBlock(pos.below(), Blocks.DIRT.defaultBlockState(), 3);
        assertFalse(fungus.canSurvive(host.level, pos), "on dirt under the open sky");
        // Dirt three blocks up shades the fungus enough for it to survive on plain dirt.
        host.level.setBlock(pos.above(3), Blocks.DIRT.defaultBlockState(), 3);
        assertTrue(fungus.canSurvive(host.level, pos), "on dirt in the shade");
    }
}
