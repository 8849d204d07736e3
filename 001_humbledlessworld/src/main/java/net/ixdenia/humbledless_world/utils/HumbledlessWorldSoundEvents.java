/*
 * Creates the mod's sound events and two block sound types. Each create call registers its event
 * straight into Forge's sound registry while the class is being initialized. So registration
 * happens the first time any member is touched, such as a call to the empty init(). The two sound
 * types then reach those events through suppliers.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.registries.ForgeRegistries;

public class HumbledlessWorldSoundEvents {
	public static final SoundEvent BLOCK_HUMICE_BREAK = create("block.humice.break");
	public static final SoundEvent BLOCK_HUMICE_STEP = create("block.humice.step");
	public static final SoundEvent BLOCK_HUMICE_PLACE = create("block.humice.place");
	public static final SoundEvent BLOCK_ZENTEREAU_BREAK = create("block.zentereau.break");
	public static final SoundEvent BLOCK_ZENTEREAU_STEP = create("block.zentereau.step");
	public static final SoundEvent BLOCK_ZENTEREAU_PLACE = create("block.zentereau.place");
	public static final SoundEvent BLOCK_ZENTEREAU_OPEN = create("block.zentereau.open");
	public static final SoundEvent BLOCK_ZENTEREAU_CLOSE = create("block.zentereau.close");
	public static final SoundEvent BIOME_TERRAQUARTZ = create("biome.terraquartz");
	public static final SoundEvent BIOME_RADIANT_ISLES = create("biome.radiant");
	/**
	 * Volume and pitch are both 1.0. The suppliers give the break, step, place, hit and fall
	 * sounds in that order, and the last two are vanilla events.
	 */
	public static final SoundType HUMICE = new ForgeSoundType(1.0F, 1.0F, () -> BLOCK_HUMICE_BREAK, () -> BLOCK_HUMICE_STEP, () -> BLOCK_HUMICE_PLACE, () -> SoundEvents.f_12118_, () -> SoundEvents.f_12445_);
	public static final SoundType ZENTEREAU = new ForgeSoundType(1.0F, 1.0F, () -> BLOCK_ZENTEREAU_BREAK, () -> BLOCK_ZENTEREAU_STEP, () -> BLOCK_ZENTEREAU_PLACE, () -> SoundEvents.f_12118_, () -> SoundEvents.f_144188_);

	/**
	 * Has no body. Calling it only forces the class initializer to run, and that runs every
	 * registration above.
	 */
	public static void init() {

	}

	/**
	 * Builds the id in the humbledless_world namespace, so "block.humice.break" becomes
	 * humbledless_world:block.humice.break. The event is registered before it is returned.
	 */
	private static SoundEvent create(String name) {
		ResourceLocation id = new ResourceLocation("humbledless_world", name);
		SoundEvent e = SoundEvent.m_262824_(id);
		ForgeRegistries.SOUND_EVENTS.register(id, e);
		return e;
	}
}
