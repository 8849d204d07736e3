// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/** Moves by its speed each tick, pulled by gravity and slowed by friction, until its lifetime is up. No collisions. */
public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean onGround, hasPhysics = true, removed;
    protected int age, lifetime;
    protected float gravity, friction = 0.98F;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F;
    protected float roll, oRoll;

    /**
     * Unlike the game, this sets no bounding box size.
     */
    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        xo = x; yo = y; zo = z;
        lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }
    /**
     * The speeds are kept exactly as given. The game's constructor randomises and rescales them,
     * and adds an upward push.
     */
    protected Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        xd = xSpeed; yd = ySpeed; zd = zSpeed;
    }

    public void tick() {
        xo = x; yo = y; zo = z;
        if (age++ >= lifetime) { remove(); return; }
        yd -= 0.04 * gravity;
        // Here move only shifts the position and ignores hasPhysics. The game collides with blocks
        // and, when on the ground, damps the horizontal speed.
        move(xd, yd, zd);
        xd *= friction; yd *= friction; zd *= friction;
    }

    public void move(double dx, double dy, double dz) { setPos(x + dx, y + dy, z + dz); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * This stub changes nothing and returns this. The game also resizes the particle's box.
     */
    public Particle scale(float scale) { return this; }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }

    public abstract void render(VertexConsumer consumer, Camera camera, float partialTick);
    public abstract ParticleRenderType getRenderType();
}
