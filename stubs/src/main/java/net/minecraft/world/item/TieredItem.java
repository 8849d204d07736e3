// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) { super(properties.defaultDurability(tier.getUses())); this.tier = tier; }
    @Override public int getEnchantmentValue() { return tier.getEnchantmentValue(); }
}
