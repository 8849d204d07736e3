// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla items the program names, registered in the item registry under their minecraft ids. */
public class Items {
    public static final Item AIR = registerItem("air", new Item(new Item.Properties()));
    public static final Item STICK = registerItem("stick", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = registerItem("gold_ingot", new Item(new Item.Properties()));
    public static final Item GOLD_NUGGET = registerItem("gold_nugget", new Item(new Item.Properties()));
    public static final Item GREEN_STAINED_GLASS = registerItem("green_stained_glass", new Item(new Item.Properties()));
    public static final Item PHANTOM_MEMBRANE = registerItem("phantom_membrane", new Item(new Item.Properties()));
    public static final Item SADDLE = registerItem("saddle", new SaddleItem(new Item.Properties().stacksTo(1)));
    public static final Item SHEARS = registerItem("shears", new Item(new Item.Properties().durability(238)));
    public static final Item ARROW = registerItem("arrow", new ArrowItem(new Item.Properties()));
    public static final Item BOW = registerItem("bow", new BowItem(new Item.Properties().durability(384)));
    public static final Item IRON_AXE = registerItem("iron_axe", new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Item.Properties()));

    public static Item registerItem(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, new ResourceLocation(name), item);
    }
}
