/*
 * Looks up the mod's swift glowing potion by id after the host's start. It must be the same object
 * the mod's registry holder gives, and carry exactly one effect: glowing, 80 ticks, amplifier 0.
 */
package net.ixdenia.humbledless_world.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldPotionsAndEffects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import org.junit.jupiter.api.Test;

/** Swift glowing: registered at start; its one effect is 80 ticks of glowing. */
class PotionTest {
    @Test
    void swiftGlowingIsRegisteredAndGivesGlowingForEightyTicks() {
        new Host();
        // The id string has to match the name the potion was registered under.
        Potion potion = BuiltInRegistries.POTION.get(new ResourceLocation("humbledless_world", "swift_glowing"));
        // Identity with the deferred holder shows the registry entry and the holder are a single
        // object.
        assertEquals(HumbledlessWorldPotionsAndEffects.SWIFT_GLOWING.get(), potion);
        assertEquals(1, potion.getEffects().size());
        MobEffectInstance effect = potion.getEffects().get(0);
        assertEquals(MobEffects.GLOWING, effect.getEffect());
        assertEquals(80, effect.getDuration());
        // Amplifier 0 is effect level I.
        assertEquals(0, effect.getAmplifier());
    }
}
