/*
 * Registers three particle types that carry no parameters in the particle type registry; each
 * handle resolves only after that registry event has run.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HumbledlessWorldParticleTypes {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, "humbledless_world");
    /**
     * The true flag is overrideLimiter, which lets these particles spawn even when the client's
     * particle setting or distance limit would otherwise drop them.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPIRIT_BRUTE_STRIKE = PARTICLE_TYPES.register("spirit_brute_strike", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PLANTERA_SPORES = PARTICLE_TYPES.register("plantera_spores", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> HAPHARAROOM_DUST = PARTICLE_TYPES.register("haphararoom_dust", () -> new SimpleParticleType(true));
}
