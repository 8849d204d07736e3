// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class SimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
    public SimpleBlockFeature(Codec<SimpleBlockConfiguration> codec) { super(codec); }

    @Override
    public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
        // Double plants get no special case here; Minecraft places both halves of a
        // DoublePlantBlock.
        BlockState state = context.config().toPlace().getState(context.random(), context.origin());
        if (!state.canSurvive(context.level(), context.origin())) return false;
        context.level().setBlock(context.origin(), state, 2);
        return true;
    }
}
