/*
 * Registers one potion, which applies a short glowing effect, in the potion registry.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HumbledlessWorldPotionsAndEffects {
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(Registries.POTION, "humbledless_world");
    /**
     * The first argument replaces the registry id as the name in the potion's translation keys.
     * The effect lasts 80 ticks, which is 4 seconds at 20 ticks per second.
     */
    public static final DeferredHolder<Potion, Potion> SWIFT_GLOWING = POTIONS.register("swift_glowing", () -> new Potion("glowing", new MobEffectInstance(MobEffects.GLOWING, 80)));
}
