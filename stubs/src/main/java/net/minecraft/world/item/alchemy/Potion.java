// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item.alchemy;

import com.google.common.collect.ImmutableList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    @Nullable private final String name;
    private final ImmutableList<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) { this(null, effects); }
    public Potion(@Nullable String name, MobEffectInstance... effects) { this.name = name; this.effects = ImmutableList.copyOf(effects); }
    /**
     * Unnamed gives "empty"; the game uses the registry path.
     */
    public String getName(String prefix) { return prefix + (name == null ? "empty" : name); }
    public List<MobEffectInstance> getEffects() { return effects; }
}
