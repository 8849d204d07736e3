package net.ixdenia.humbledless_world.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferBuilder;
import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.client.particles.HaphararoomDustParticle;
import net.ixdenia.humbledless_world.client.particles.PlantersSporesParticle;
import net.ixdenia.humbledless_world.client.particles.SpiritBruteStrikeParticle;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldParticleTypes;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import org.junit.jupiter.api.Test;
import standin.ModHost;

/** The launcher's particle engine holds the three providers; each makes its particle from the sprite set. */
class ParticlesTest {
    /** The particle's quad (drawn with its sprite) after the given ticks, seen from the origin: its centre and half size. */
    private static float[] quad(Particle particle, int ticks) {
        // The particle is ticked before rendering, so the position reflects that many moves.
        for (int i = 0; i < ticks; i++) particle.tick();
        BufferBuilder buffer = new BufferBuilder(64);
        particle.render(buffer, new Camera(), 1.0F);
        List<BufferBuilder.Vertex> v = buffer.vertices;
        assertEquals(4, v.size());
        // At least one corner at UV (1, 1) shows that the sprite's coordinates were applied.
        assertTrue(v.stream().anyMatch(x -> x.u() == 1.0F && x.v() == 1.0F), "sprite UVs");
        // Corners 0 and 2 are opposite, so their midpoint is the centre. For example, corners at x
        // = -0.1 and x = 0.1 give centre 0 and half size 0.1.
        return new float[] {(v.get(0).x() + v.get(2).x()) / 2, (v.get(0).y() + v.get(2).y()) / 2, (v.get(0).z() + v.get(2).z()) / 2, (v.get(2).x() - v.get(0).x()) / 2};
    }

    @Test
    void theThreeProvidersAreRegisteredAndMakeTheirParticles() {
        new Host();
        ParticleEngine engine = ModHost.posted(RegisterParticleProvidersEvent.class).getParticleEngine();
        engine.setLevel(new ClientLevel(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, HumbledlessWorldDimension.HUMBLEDLESS_WORLD, new DimensionType()));
        SimpleParticleType spores = HumbledlessWorldParticleTypes.PLANTERA_SPORES.get(), strike = HumbledlessWorldParticleTypes.SPIRIT_BRUTE_STRIKE.get(),
                dust = HumbledlessWorldParticleTypes.HAPHARAROOM_DUST.get();

        // Spores thrown out of the ring keep the speed they are given on their first tick.
        float[] spore = quad(assertInstanceOf(PlantersSporesParticle.class, engine.createParticle(spores, 0, 0, 0, 0.25, 0.2, 0)), 1);
        // After one tick x equals the 0.25 speed, so nothing slowed the spore on that tick.
        assertEquals(0.25F, spore[0], 1e-4F);
        assertTrue(spore[1] > 0.15F);
        // A strike point rises without gravity and shrinks away.
        Particle point = assertInstanceOf(SpiritBruteStrikeParticle.class, engine.createParticle(strike, 0, 0, 0, 0, 0.1, 0));
        float startSize = quad(point, 0)[3];
        float[] risen = quad(point, 2);
        // The first tick moves the point up by 0.1, and the second by 0.1 scaled by 0.9, giving
        // 0.19 with no gravity.
        assertEquals(0.1F + 0.1F * 0.9F, risen[1], 1e-4F);
        assertTrue(risen[3] < startSize);
        // Dust spawned at rest drifts down.
        assertTrue(quad(assertInstanceOf(HaphararoomDustParticle.class, engine.createParticle(dust, 0, 0, 0, 0, 0, 0)), 10)[1] < 0.0F);

        // 100 ticks outlast each particle's lifetime, and the engine drops particles that have
        // expired.
        for (int i = 0; i < 100; i++) engine.tick();
        assertTrue(engine.particles.isEmpty(), "each particle's lifetime ends");
    }
}
