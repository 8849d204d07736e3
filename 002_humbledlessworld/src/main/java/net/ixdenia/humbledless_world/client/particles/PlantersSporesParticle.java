package net.ixdenia.humbledless_world.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A spore thrown out of a plantera's ring: it keeps the speed it is spawned with, slows in the
 * air, sinks back and fades out over one to two seconds.
 */
public class PlantersSporesParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected PlantersSporesParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        // The base constructor adds a random spread to the speed; the spawner's ring pattern
        // needs the exact speed.
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        this.friction = 0.92F;
        // Gravity of 0.3 pulls the spore back down once friction has eaten the throw.
        this.gravity = 0.3F;
        // 20 to 39 ticks, one second up to just under two.
        this.lifetime = 20 + this.random.nextInt(20);
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        // The sprite is chosen from age over lifetime, so the frames spread across the whole life.
        this.setSpriteFromAge(this.sprites);
        // The fade is linear: age 10 of 20 gives alpha 0.5, reaching 0 at the end of life.
        this.alpha = 1.0F - (float) this.age / (float) this.lifetime;
    }

    @Override
    public ParticleRenderType getRenderType() {
        // The translucent sheet is needed for the alpha fade to show.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, xd, yd, zd) -> new PlantersSporesParticle(level, x, y, z, xd, yd, zd, sprites);
    }
}
