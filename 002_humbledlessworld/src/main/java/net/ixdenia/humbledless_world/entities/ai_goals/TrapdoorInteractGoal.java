package net.ixdenia.humbledless_world.entities.ai_goals;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Trapdoor counterpart of the villagers' door handling: while the mob walks somewhere, a closed
 * trapdoor that a hand can open (any but iron, so also the mod's own trapdoors, which no wooden
 * trapdoor tag lists) in its way (the block ahead at feet or head height, or right above it) is
 * opened, and closed again 20 ticks later.
 */
public class TrapdoorInteractGoal extends Goal {
    private static final int CLOSE_DELAY = 20;
    protected final Mob mob;
    /**
     * Holds ZERO until canUse finds a trapdoor. Only after that does it name a real position.
     */
    protected BlockPos trapdoorPos = BlockPos.ZERO;
    private int forgetTime;

    public TrapdoorInteractGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        // Only a mob that is following a path looks for trapdoors. An idle mob never opens one.
        if (this.mob.getNavigation().isDone())
            return false;
        BlockPos feet = this.mob.blockPosition();
        BlockPos ahead = feet.relative(this.mob.getDirection());
        // Checked in this order: ahead, one above ahead, then above the mob. The first match wins.
        for (BlockPos pos : new BlockPos[]{ahead, ahead.above(), feet.above()}) {
            if (this.isClosedHandTrapdoor(pos)) {
                this.trapdoorPos = pos;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // forgetTime starts at 20 and drops by one per tick, so the goal ends after 20 ticks and
        // stop closes the trapdoor.
        return this.forgetTime > 0;
    }

    @Override
    public void start() {
        this.forgetTime = CLOSE_DELAY;
        this.setOpen(true);
    }

    @Override
    public void stop() {
        this.setOpen(false);
    }

    @Override
    public void tick() {
        --this.forgetTime;
    }

    private boolean isClosedHandTrapdoor(BlockPos pos) {
        BlockState state = this.mob.level().getBlockState(pos);
        // OPEN is read only after the TrapDoorBlock check, because other blocks do not have that
        // property.
        return state.getBlock() instanceof TrapDoorBlock && !state.is(Blocks.IRON_TRAPDOOR) && !state.getValue(TrapDoorBlock.OPEN);
    }

    private void setOpen(boolean open) {
        Level level = this.mob.level();
        BlockState state = level.getBlockState(this.trapdoorPos);
        // The block is checked again because it may have been replaced or toggled during the 20
        // ticks. If it is already in the wanted state, nothing happens and no sound plays.
        if (state.getBlock() instanceof TrapDoorBlock && state.getValue(TrapDoorBlock.OPEN) != open) {
            // Flag 10 is 2 plus 8. Clients get the change and it redraws at once, but neighbours
            // are not notified.
            level.setBlock(this.trapdoorPos, state.setValue(TrapDoorBlock.OPEN, open), 10);
            // Pitch falls between 0.9 and 1.0.
            level.playSound(null, this.trapdoorPos, open ? SoundEvents.WOODEN_TRAPDOOR_OPEN : SoundEvents.WOODEN_TRAPDOOR_CLOSE, SoundSource.BLOCKS, 1.0F, level.getRandom().nextFloat() * 0.1F + 0.9F);
            level.gameEvent(this.mob, open ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, this.trapdoorPos);
        }
    }
}
