// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent ARROW_SHOOT = create("entity.arrow.shoot");
    public static final SoundEvent AXOLOTL_SPLASH = create("entity.axolotl.splash");
    public static final SoundEvent AXOLOTL_SWIM = create("entity.axolotl.swim");
    public static final SoundEvent AZALEA_BREAK = create("block.azalea.break");
    public static final SoundEvent AZALEA_LEAVES_BREAK = create("block.azalea_leaves.break");
    public static final SoundEvent BAMBOO_BREAK = create("block.bamboo.break");
    public static final SoundEvent CAVE_VINES_PICK_BERRIES = create("block.cave_vines.pick_berries");
    public static final SoundEvent EVOKER_CAST_SPELL = create("entity.evoker.cast_spell");
    public static final SoundEvent EVOKER_FANGS_ATTACK = create("entity.evoker_fangs.attack");
    public static final SoundEvent FLOWERING_AZALEA_BREAK = create("block.flowering_azalea.break");
    public static final SoundEvent FLOWERING_AZALEA_HIT = create("block.flowering_azalea.hit");
    public static final SoundEvent GOAT_MILK = create("entity.goat.milk");
    public static final SoundEvent ILLUSIONER_CAST_SPELL = create("entity.illusioner.cast_spell");
    public static final SoundEvent MOOSHROOM_CONVERT = create("entity.mooshroom.convert");
    public static final SoundEvent MOSS_FALL = create("block.moss.fall");
    public static final SoundEvent PORTAL_AMBIENT = create("block.portal.ambient");
    public static final SoundEvent SHULKER_BULLET_HIT = create("entity.shulker_bullet.hit");
    public static final SoundEvent SHULKER_BULLET_HURT = create("entity.shulker_bullet.hurt");
    public static final SoundEvent SQUID_AMBIENT = create("entity.squid.ambient");
    public static final SoundEvent SQUID_DEATH = create("entity.squid.death");
    public static final SoundEvent SQUID_HURT = create("entity.squid.hurt");
    public static final SoundEvent SQUID_SQUIRT = create("entity.squid.squirt");
    public static final SoundEvent STEM_HIT = create("block.stem.hit");
    public static final SoundEvent STONE_FALL = create("block.stone.fall");
    public static final SoundEvent UI_LOOM_TAKE_RESULT = create("ui.loom.take_result");
    public static final SoundEvent UI_STONECUTTER_TAKE_RESULT = create("ui.stonecutter.take_result");
    public static final SoundEvent WARDEN_DEATH = create("entity.warden.death");
    public static final SoundEvent WOODEN_TRAPDOOR_CLOSE = create("block.wooden_trapdoor.close");
    public static final SoundEvent WOODEN_TRAPDOOR_OPEN = create("block.wooden_trapdoor.open");

    /**
     * Events are built but never registered, whereas Minecraft registers each one in the sound
     * event registry under its name, so a registry lookup finds none of these.
     */
    private static SoundEvent create(String name) { return SoundEvent.createVariableRangeEvent(new ResourceLocation(name)); }
}
