package net.ixdenia.humbledless_world.entities.ai_goals;

import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.phys.Vec3;
import net.ixdenia.humbledless_world.entities.alive.RadiantBruteEntity;

/**
 * A stroll that takes off: about once per interval ticks the brute picks a random spot, as a
 * stroll does, and leaps toward it with the given speed and a lift of 0.9. In the air its own tick
 * glides it on, and it takes no fall damage. It only takes off from the ground and not while it
 * has a target.
 */
public class RadiantBruteFlyGoal extends RandomStrollGoal {
    private static final double LIFT = 0.9D;
    private final RadiantBruteEntity brute;

    public RadiantBruteFlyGoal(RadiantBruteEntity brute, double speedModifier, int interval) {
        super(brute, speedModifier, interval);
        this.brute = brute;
    }

    @Override
    public boolean canUse() {
        // Cheap checks come first, so super.canUse, which rolls the interval and picks the spot,
        // runs only on the ground with no target.
        return this.brute.onGround() && this.brute.getTarget() == null && super.canUse();
    }

    @Override
    public void start() {
        super.start();
        // Y is zeroed before normalising, so horizontal speed equals speedModifier whatever the
        // distance. A spot on the brute's own column gives a zero vector, and the leap goes
        // straight up.
        Vec3 direction = new Vec3(this.wantedX - this.brute.getX(), 0.0D, this.wantedZ - this.brute.getZ()).normalize();
        this.brute.setDeltaMovement(direction.x * this.speedModifier, LIFT, direction.z * this.speedModifier);
        // Marks the velocity as changed so the new motion takes effect at once.
        this.brute.hasImpulse = true;
    }
}
