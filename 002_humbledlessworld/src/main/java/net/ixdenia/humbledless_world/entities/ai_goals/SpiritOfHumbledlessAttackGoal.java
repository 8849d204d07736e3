package net.ixdenia.humbledless_world.entities.ai_goals;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.ixdenia.humbledless_world.entities.alive.SpiritOfHumbledlessEntity;

/**
 * The spirit's melee. Besides the usual chase and hit (doHurtTarget), it keeps the spirit's
 * attacking flag up while the target is within reach and in sight; the spirit's tick fires the
 * phase strike (brute line, plantera spores, haphararoom fire) at most every 30 ticks while the
 * flag holds. It does not start in the brute phase, which fights through BrutePhaseMoveGoal, but a
 * fight already running goes on when the phase turns to brute, so the brute line strike fires.
 */
public class SpiritOfHumbledlessAttackGoal extends MeleeAttackGoal {
    private final SpiritOfHumbledlessEntity spirit;

    public SpiritOfHumbledlessAttackGoal(SpiritOfHumbledlessEntity spirit, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(spirit, speedModifier, followingTargetEvenIfNotSeen);
        this.spirit = spirit;
    }

    @Override
    public boolean canUse() {
        // Checked before super so the brute phase blocks a start. canContinueToUse is not
        // overridden, so a fight that is already running carries on after the switch to brute.
        return !this.spirit.getPhase().equals("brute") && super.canUse();
    }

    @Override
    public void tick() {
        super.tick();
        LivingEntity target = this.spirit.getTarget();
        // Worked out again every tick. The flag falls as soon as the target is null, out of reach
        // or out of sight.
        this.spirit.setAttacking(target != null && this.spirit.isWithinMeleeAttackRange(target) && this.spirit.getSensing().hasLineOfSight(target));
    }

    @Override
    public void stop() {
        super.stop();
        // Dropping the flag on stop means no phase strike fires once the goal has ended.
        this.spirit.setAttacking(false);
    }
}
