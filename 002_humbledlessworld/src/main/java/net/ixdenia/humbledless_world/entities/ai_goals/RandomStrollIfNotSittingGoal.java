package net.ixdenia.humbledless_world.entities.ai_goals;

import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.ixdenia.humbledless_world.entities.alive.MossyWanderer;

/**
 * Random stroll that never starts, and stops at once, while the wanderer sits: either its synced
 * flag or its pose says so (the flag lags the pose by a tick).
 */
public class RandomStrollIfNotSittingGoal extends RandomStrollGoal {
    private final MossyWanderer wanderer;

    public RandomStrollIfNotSittingGoal(MossyWanderer wanderer, double speedModifier) {
        // The two-argument constructor leaves the stroll interval at RandomStrollGoal's default.
        super(wanderer, speedModifier);
        this.wanderer = wanderer;
    }

    private boolean isSitting() {
        return this.wanderer.isSitting() || this.wanderer.getPose() == Pose.SITTING;
    }

    @Override
    public boolean canUse() {
        // Sitting is checked first, so no stroll spot is picked while the wanderer sits.
        return !this.isSitting() && super.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        return !this.isSitting() && super.canContinueToUse();
    }
}
