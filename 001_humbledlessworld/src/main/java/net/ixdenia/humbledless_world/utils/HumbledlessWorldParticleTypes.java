/*
 * Declares two plain particle types in a deferred register under the humbledless_world namespace.
 * The entries become live only after PARTICLE_TYPES is attached to the mod event bus.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HumbledlessWorldParticleTypes {
	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "humbledless_world");

	/**
	 * Each supplier builds its type lazily, only when the deferred register fires, and the type
	 * carries no extra data.
	 */
	public static final RegistryObject<SimpleParticleType> SPIRIT_BRUTE_STRIKE = PARTICLE_TYPES.register("spirit_brute_strike", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PLANTERA_SPORES = PARTICLE_TYPES.register("plantera_spores", () -> new SimpleParticleType(true));
}
