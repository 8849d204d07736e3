package net.ixdenia.humbledless_world.entities.ai_goals;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.ixdenia.humbledless_world.entities.alive.TerraquartzKeeperEntity;

/**
 * The keeper's melee. Each hit (doHurtTarget) plays an attack animation and arms the keeper's
 * wand shot. It gives way while the keeper panics (below half health or burning), since the
 * panic goal sits at a lower priority and could not start otherwise.
 */
public class TerraquartzKeeperMeleeAttackGoal extends MeleeAttackGoal {
    private final TerraquartzKeeperEntity keeper;

    public TerraquartzKeeperMeleeAttackGoal(TerraquartzKeeperEntity keeper, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(keeper, speedModifier, followingTargetEvenIfNotSeen);
        this.keeper = keeper;
    }

    private boolean isPanicking() {
        // Below half max health counts as panic, e.g. under 10 of 20. Exactly half does not.
        // Burning counts at any health.
        return this.keeper.getHealth() < this.keeper.getMaxHealth() / 2 || this.keeper.isOnFire();
    }

    @Override
    public boolean canUse() {
        return !this.isPanicking() && super.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        // Checked every tick as well, so a fight already running breaks off as soon as panic
        // begins.
        return !this.isPanicking() && super.canContinueToUse();
    }
}
