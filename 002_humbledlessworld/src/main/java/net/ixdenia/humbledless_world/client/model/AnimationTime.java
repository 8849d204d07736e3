package net.ixdenia.humbledless_world.client.model;

import net.minecraft.world.entity.AnimationState;

/**
 * The time the code-driven poses of the models read from an entity's animation state.
 */
final class AnimationTime {
    /**
     * Holds a static helper only, so it is never instantiated.
     */
    private AnimationTime() {
    }

    /**
     * Seconds since the state was started, or -1 while it is stopped.
     */
    static float seconds(AnimationState state, float ageInTicks) {
        if (!state.isStarted())
            return -1.0F;
        state.updateTime(ageInTicks, 1.0F);
        // The accumulated time is in milliseconds, so 1500 reads as 1.5 seconds.
        return state.getAccumulatedTime() / 1000.0F;
    }
}
