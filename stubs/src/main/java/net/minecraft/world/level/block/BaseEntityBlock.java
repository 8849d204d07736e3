// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties properties) { super(properties); }
    @Override protected abstract com.mojang.serialization.MapCodec<? extends BaseEntityBlock> codec();
    @Override public RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }
}
