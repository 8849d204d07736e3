package net.ixdenia.humbledless_world.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * One point of the spirit brute's strike line: it rises slowly from where it is spawned, without
 * gravity, and shrinks away within half a second to a second.
 */
public class SpiritBruteStrikeParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private final float startSize;

    protected SpiritBruteStrikeParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        // Keeps the exact speed given, so the points of a line rise together.
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        // With no gravity, friction of 0.9 slows the rise every tick until it nearly stops.
        this.friction = 0.9F;
        this.gravity = 0.0F;
        // Without physics the particle passes through blocks instead of stopping on them.
        this.hasPhysics = false;
        // 10 to 19 ticks, half a second up to just under one.
        this.lifetime = 10 + this.random.nextInt(10);
        this.quadSize *= 1.5F;
        // startSize keeps the enlarged size, because tick overwrites quadSize every time.
        this.startSize = this.quadSize;
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        this.setSpriteFromAge(this.sprites);
        // The shrink is linear: age 5 of 10 gives half the start size, and it reaches 0 at the end
        // of life.
        this.quadSize = this.startSize * (1.0F - (float) this.age / (float) this.lifetime);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, xd, yd, zd) -> new SpiritBruteStrikeParticle(level, x, y, z, xd, yd, zd, sprites);
    }
}
