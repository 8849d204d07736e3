// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType(1, 1, null, null, null, null, null);
    /**
     * All these alias STONE, whose sounds are null; in Minecraft each type has its own events.
     */
    public static final SoundType WOOD = STONE, GRASS = STONE, AZALEA = STONE, AZALEA_LEAVES = STONE, BAMBOO = STONE, DEEPSLATE = STONE,
            FUNGUS = STONE, NETHER_WOOD = STONE, WART_BLOCK = STONE, HANGING_SIGN = STONE, NETHER_WOOD_HANGING_SIGN = STONE;
    public final float volume, pitch;
    public final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume; this.pitch = pitch; this.breakSound = breakSound; this.stepSound = stepSound;
        this.placeSound = placeSound; this.hitSound = hitSound; this.fallSound = fallSound;
    }
}
