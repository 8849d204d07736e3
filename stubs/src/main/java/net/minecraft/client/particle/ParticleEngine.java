// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** Keeps a provider per particle type, creates particles through them and ticks the live ones. */
public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    protected ClientLevel level;

    public ParticleEngine(ClientLevel level) { this.level = level; }

    public void setLevel(ClientLevel level) { this.level = level; }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // The set always hands out one placeholder sprite. The game fills a registered sprite set
        // from the particle atlas on resource reload.
        providers.put(type, registration.create(new MutableSpriteSet()));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, level, x, y, z, xd, yd, zd);
        // The particle joins the live list at once, with no cap. The game queues new particles
        // until its next tick and limits each render type's count.
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        for (Particle p : List.copyOf(particles)) p.tick();
        particles.removeIf(p -> !p.isAlive());
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** A sprite set of one placeholder sprite (no atlas is loaded). */
    static class MutableSpriteSet implements SpriteSet {
        private final TextureAtlasSprite sprite = new TextureAtlasSprite(new ResourceLocation("missingno"));

        public TextureAtlasSprite get(int age, int lifetime) { return sprite; }
        public TextureAtlasSprite get(RandomSource random) { return sprite; }
    }
}
