// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment SILK_TOUCH = new Enchantment("silk_touch", 1, false);
    public static final Enchantment BLOCK_FORTUNE = new Enchantment("fortune", 3, false);
    public static final Enchantment POWER_ARROWS = new Enchantment("power", 5, false);
    public static final Enchantment PUNCH_ARROWS = new Enchantment("punch", 2, false);
    public static final Enchantment FLAMING_ARROWS = new Enchantment("flame", 1, false);
    public static final Enchantment BINDING_CURSE = new Enchantment("binding_curse", 1, true);
    public static final Enchantment VANISHING_CURSE = new Enchantment("vanishing_curse", 1, true);
}
