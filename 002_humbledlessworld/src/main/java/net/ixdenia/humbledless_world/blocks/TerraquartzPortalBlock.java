package net.ixdenia.humbledless_world.blocks;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;

/**
 * The portal block a Humbledless spark lights. A player stepping on it travels between the
 * overworld and the Humbledless World, the same way the wandering portal moves players.
 */
public class TerraquartzPortalBlock extends Block {
    public TerraquartzPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Server side only; the portal cooldown stops the player from bouncing straight back when
        // arriving on another portal.
        if (entity instanceof ServerPlayer player && level instanceof ServerLevel serverLevel && !player.isOnPortalCooldown()) {
            String target = null;
            if (level.dimension() == Level.OVERWORLD)
                target = "humbledless_world:humbledless_world";
            else if (level.dimensionTypeId() == HumbledlessWorldDimension.HUMBLEDLESS_WORLD)
                target = "minecraft:overworld";
            // Other dimensions have no destination, so the portal does nothing there.
            if (target != null) {
                player.setPortalCooldown();
                serverLevel.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, player.position(), player.getRotationVector(), serverLevel, 4, player.getName().getString(), player.getDisplayName(), serverLevel.getServer(), player), "/execute in " + target + " run tp ~ ~ ~");
            }
        }
        super.stepOn(level, pos, state, entity);
    }
}
