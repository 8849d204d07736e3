package net.ixdenia.humbledless_world.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Dust falling from under a haphararoom cap: spawned at rest, it drifts down slowly with a little
 * sideways sway and settles where it lands, for two to four seconds.
 */
public class HaphararoomDustParticle extends TextureSheetParticle {
    protected HaphararoomDustParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        // The speed passed at spawn is dropped, so every dust grain starts still.
        this.xd = 0.0D;
        this.yd = 0.0D;
        this.zd = 0.0D;
        // Low gravity and strong air friction keep the fall slow, like falling dust.
        this.gravity = 0.02F;
        this.friction = 0.95F;
        // 40 to 79 ticks, two seconds up to just under four.
        this.lifetime = 40 + this.random.nextInt(40);
        this.pickSprite(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        // A gentle sideways sway, different for each particle.
        this.xd += (this.random.nextFloat() - 0.5F) * 0.002F;
        this.zd += (this.random.nextFloat() - 0.5F) * 0.002F;
    }

    @Override
    public ParticleRenderType getRenderType() {
        // The opaque sheet draws no partial transparency, so the dust does not fade.
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        // The speeds from the spawn call are ignored here, and the constructor zeroes them.
        return (type, level, x, y, z, xd, yd, zd) -> new HaphararoomDustParticle(level, x, y, z, sprites);
    }
}
