/*
 * Builds the mod's sound events as static constants and groups the block sounds into two SoundType
 * sets that blocks can use. Every constant is created when the class is initialised, and calling
 * the empty init() forces that initialisation. The events are created here but not added to any
 * registry in this class.
 */
package net.ixdenia.humbledless_world.utils;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;

public class HumbledlessWorldSoundEvents {
    /**
     * The name becomes the path of the event's id, so this event is
     * humbledless_world:block.humice.break, and that must match an entry in the sounds definition.
     */
    public static final SoundEvent BLOCK_HUMICE_BREAK = create("block.humice.break", Optional.empty());
    public static final SoundEvent BLOCK_HUMICE_STEP = create("block.humice.step", Optional.empty());
    public static final SoundEvent BLOCK_HUMICE_PLACE = create("block.humice.place", Optional.empty());
    public static final SoundEvent BLOCK_ZENTEREAU_BREAK = create("block.zentereau.break", Optional.empty());
    public static final SoundEvent BLOCK_ZENTEREAU_STEP = create("block.zentereau.step", Optional.empty());
    public static final SoundEvent BLOCK_ZENTEREAU_PLACE = create("block.zentereau.place", Optional.empty());
    public static final SoundEvent BLOCK_ZENTEREAU_OPEN = create("block.zentereau.open", Optional.empty());
    public static final SoundEvent BLOCK_ZENTEREAU_CLOSE = create("block.zentereau.close", Optional.empty());
    public static final SoundEvent BIOME_TERRAQUARTZ = create("biome.terraquartz", Optional.empty());
    public static final SoundEvent BIOME_WHISPERSAND = create("biome.whispersand", Optional.empty());
    public static final SoundEvent BIOME_RADIANT_ISLES = create("biome.radiant", Optional.empty());

    /**
     * SoundType takes volume and pitch, then break, step, place, hit and fall sounds in that
     * order; the hit and fall sounds reuse vanilla stem and stone sounds.
     */
    public static final SoundType HUMICE = new SoundType(1.0F, 1.0F, BLOCK_HUMICE_BREAK, BLOCK_HUMICE_STEP, BLOCK_HUMICE_PLACE,
            SoundEvents.STEM_HIT, SoundEvents.STONE_FALL);
    /**
     * Same layout as HUMICE, but the fall sound is the vanilla moss one.
     */
    public static final SoundType ZENTEREAU = new SoundType(1.0F, 1.0F, BLOCK_ZENTEREAU_BREAK, BLOCK_ZENTEREAU_STEP, BLOCK_ZENTEREAU_PLACE,
            SoundEvents.STEM_HIT, SoundEvents.MOSS_FALL);

    public static void init() {
    }

    /**
     * An empty range gives a variable-range event whose audible distance scales with volume, while
     * a present value would fix the range; every call above passes Optional.empty, so all these
     * events are variable-range.
     */
    private static SoundEvent create(String name, Optional<Float> fixedRange) {
        var location = new ResourceLocation("humbledless_world", name);
        return fixedRange.map(range -> SoundEvent.createFixedRangeEvent(location, range)).orElseGet(() -> SoundEvent.createVariableRangeEvent(location));
    }
}
