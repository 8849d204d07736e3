// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item.enchantment;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Reads and writes the stack tag's "Enchantments" list of {id, lvl}. */
public class EnchantmentHelper {
    public static CompoundTag storeEnchantment(@Nullable ResourceLocation id, int level) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", String.valueOf(id));
        tag.putShort("lvl", (short) level);
        return tag;
    }
    public static ResourceLocation getEnchantmentId(Enchantment enchantment) { return new ResourceLocation(enchantment.id); }

    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        if (stack.isEmpty()) return 0;
        String id = getEnchantmentId(enchantment).toString();
        ListTag list = stack.getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            // Unlike the game, the stored id is matched as plain text, so an id without minecraft:
            // misses, and lvl is not clamped to 0–255.
            if (id.equals(entry.getString("id"))) return entry.getInt("lvl");
        }
        return 0;
    }
    public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) { return stack.getEnchantmentLevel(enchantment); }
    public static boolean hasVanishingCurse(ItemStack stack) { return getItemEnchantmentLevel(Enchantments.VANISHING_CURSE, stack) > 0; }
}
