/*
 * Declares the mod's items through one deferred item register, so each field is a handle whose
 * item is built only when the registry runs the supplier passed to register. The suppliers build
 * several kinds of item: plain items, vanilla kinds such as arrows, signs, spawn eggs and
 * block-placing foods, and the mod's own item classes. Each is given rarity, durability, stack
 * size or fire resistance as needed. Many materials, two blockcasters and the boss artifacts are
 * anonymous subclasses that append translated tooltip lines after the default ones. The food and
 * sign suppliers call get() on block handles, so blocks must be registered before items.
 */
package net.ixdenia.humbledless_world.utils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixdenia.humbledless_world.items.EnderiteBlockcasterItem;
import net.ixdenia.humbledless_world.items.FloweriaMantleItem;
import net.ixdenia.humbledless_world.items.HumbledlessSparkItem;
import net.ixdenia.humbledless_world.items.RadiantBlockcasterItem;
import net.ixdenia.humbledless_world.items.RadiantElytraItem;
import net.ixdenia.humbledless_world.items.SoulStealerBowItem;
import net.ixdenia.humbledless_world.items.StarlightBlockcasterItem;
import net.ixdenia.humbledless_world.items.SwordOfWanderingItem;

public class HumbledlessWorldItems {
    /**
     * Colour for explanatory tooltip lines: usage hints, combination text and the boss artifact
     * note.
     */
    private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;
    /**
     * Colour for heading tooltip lines, such as the material label and the usage and combination
     * headings.
     */
    private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;
    /**
     * Holds the entries below under the humbledless_world namespace; no DeferredItem handle here
     * can be resolved with get() until this register is attached to the mod event bus and the item
     * registry event has fired.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("humbledless_world");
    /**
     * Durability gives the sword 1080 uses before it breaks, and rarity RARE changes the colour of
     * its displayed name.
     */
    public static final DeferredItem<SwordOfWanderingItem> SWORD_OF_WANDERING = ITEMS.register("sword_of_wandering", () -> new SwordOfWanderingItem(new Item.Properties().rarity(Rarity.RARE).stacksTo(1).durability(1080)));
    /**
     * Setting durability in vanilla Item.Properties also caps the stack at one, so the spark never
     * stacks; fireResistant keeps its dropped entity from burning in fire or lava.
     */
    public static final DeferredItem<HumbledlessSparkItem> HUMBLEDLESS_SPARK = ITEMS.register("humbledless_spark", () -> new HumbledlessSparkItem(new Item.Properties().durability(4).fireResistant()));
    //materials
    public static final DeferredItem<Item> STARQUARTZ_SHARD = ITEMS.register("starquartz_shard", () -> new Item(new Item.Properties().fireResistant().rarity(Rarity.EPIC)) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            // The base lines are added first, so the material label comes after whatever the
            // parent item contributes.
            super.appendHoverText(itemstack, world, list, flag);
            // The key is only a translation key; the visible text comes from the client's language
            // file, and a missing entry shows the raw key.
            list.add(Component.translatable("item.humbledless_world.material_trip").withStyle(TITLE_FORMAT));
        }
    });
    public static final DeferredItem<Item> TERRAQUARTZ_ESSENCE = ITEMS.register("terraquartz_essence", () -> new Item(new Item.Properties().rarity(Rarity.RARE).fireResistant()) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            // Builds four lines in order: the material label, a blank line, the usage heading and
            // the essence hint.
            super.appendHoverText(itemstack, world, list, flag);
            list.add(Component.translatable("item.humbledless_world.material_trip").withStyle(TITLE_FORMAT));
            // An empty component renders as a blank line, separating the material label from the
            // usage section below it.
            list.add(CommonComponents.EMPTY);
            list.add(Component.translatable("item.humbledless_world.usage").withStyle(TITLE_FORMAT));
            list.add(Component.translatable("item.humbledless_world.terraquartz_essence_hint").withStyle(DESCRIPTION_FORMAT));
        }
    });
    public static final DeferredItem<Item> RADIANT_MEMBRANE = ITEMS.register("radiant_membrane", () -> new Item(new Item.Properties().rarity(Rarity.EPIC).fireResistant()) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            super.appendHoverText(itemstack, world, list, flag);
            list.add(Component.translatable("item.humbledless_world.material_trip").withStyle(TITLE_FORMAT));
            list.add(CommonComponents.EMPTY);
            list.add(Component.translatable("item.humbledless_world.usage").withStyle(TITLE_FORMAT));
            list.add(Component.translatable("item.humbledless_world.radiant_membrane_hint").withStyle(DESCRIPTION_FORMAT));
        }
    });
    public static final DeferredItem<Item> STARLIGHT_GLINT = ITEMS.register("starlight_glint", () -> new Item(new Item.Properties().rarity(Rarity.EPIC).fireResistant()) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            super.appendHoverText(itemstack, world, list, flag);
            list.add(Component.translatable("item.humbledless_world.material_trip").withStyle(TITLE_FORMAT));
            list.add(CommonComponents.EMPTY);
            list.add(Component.translatable("item.humbledless_world.usage").withStyle(TITLE_FORMAT));
            list.add(Component.translatable("item.humbledless_world.terraquartz_essence_hint").withStyle(DESCRIPTION_FORMAT));
        }
    });
    /**
     * Default properties and no tooltip override, so the ore stacks to 64 with common rarity and
     * shows only its name.
     */
    public static final DeferredItem<Item> ENDERITE_ORE = ITEMS.register("enderite_ore", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> ENDERITE_INGOT = ITEMS.register("enderite_ingot", () -> new Item(new Item.Properties()) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            super.appendHoverText(itemstack, world, list, flag);
            list.add(Component.translatable("item.humbledless_world.material_trip").withStyle(TITLE_FORMAT));
        }

        // The handle is read when the method is called, by which time the ingot already exists in
        // the registry. The result is true only for stacks of this ingot.
        public boolean isPiglinCurrency(ItemStack stack) {
            return stack.is(ENDERITE_INGOT.get());
        }
    });
    /**
     * Same tooltip as the ingot, but without the stack check.
     */
    public static final DeferredItem<Item> ENDERITE_NUGGET = ITEMS.register("enderite_nugget", () -> new Item(new Item.Properties()) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            super.appendHoverText(itemstack, world, list, flag);
            list.add(Component.translatable("item.humbledless_world.material_trip").withStyle(TITLE_FORMAT));
        }
    });
    //weapons
    public static final DeferredItem<ArrowItem> SOUL_STEALER_ARROW = ITEMS.register("soul_stealer_arrow", () -> new ArrowItem(new Item.Properties()));
    /**
     * The bow class receives only properties here, and 514 is its maximum damage before it breaks.
     */
    public static final DeferredItem<SoulStealerBowItem> SOUL_STEALER_BOW = ITEMS.register("soul_stealer_bow", () -> new SoulStealerBowItem(new Item.Properties().durability(514)));
    /**
     * The tier goes to the blockcaster's constructor, while durability is set separately on the
     * properties, so 684 uses applies whatever the tier's own value is. The override adds a
     * combination heading and the matching text after the parent's lines.
     */
    public static final DeferredItem<EnderiteBlockcasterItem> ENDERITE_BLOCKCASTER = ITEMS.register("enderite_blockcaster", () -> new EnderiteBlockcasterItem(Tiers.DIAMOND, new Item.Properties().rarity(Rarity.UNCOMMON).durability(684)) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            super.appendHoverText(itemstack, world, list, flag);
            list.add(Component.translatable("tip.humbledless_world.combination_to_transform").withStyle(TITLE_FORMAT));
            list.add(Component.translatable("item.humbledless_world.enderite_blockcaster_combination").withStyle(DESCRIPTION_FORMAT));
        }
    });
    /**
     * Same pattern as the enderite blockcaster, but with the iron tier, 789 uses and its own
     * combination text.
     */
    public static final DeferredItem<StarlightBlockcasterItem> STARLIGHT_BLOCKCASTER = ITEMS.register("starlight_blockcaster", () -> new StarlightBlockcasterItem(Tiers.IRON, new Item.Properties().rarity(Rarity.RARE).durability(789)) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            super.appendHoverText(itemstack, world, list, flag);
            list.add(Component.translatable("tip.humbledless_world.combination_to_transform").withStyle(TITLE_FORMAT));
            list.add(Component.translatable("item.humbledless_world.starlight_blockcaster_combination").withStyle(DESCRIPTION_FORMAT));
        }
    });
    /**
     * Unlike the other two blockcasters, this one has no tooltip override and shows only what
     * RadiantBlockcasterItem itself adds.
     */
    public static final DeferredItem<RadiantBlockcasterItem> RADIANT_BLOCKCASTER = ITEMS.register("radiant_blockcaster", () -> new RadiantBlockcasterItem(Tiers.DIAMOND, new Item.Properties().rarity(Rarity.RARE).durability(649)));
    /**
     * One per stack, and fire or lava cannot destroy the dropped item.
     */
    public static final DeferredItem<RadiantElytraItem> RADIANT_ELYTRA = ITEMS.register("radiant_elytra", () -> new RadiantElytraItem(new Item.Properties().fireResistant().stacksTo(1)));
    //boss artifacts
    public static final DeferredItem<Item> HAPHARADILLO_SQUAMA = ITEMS.register("hapharadillo_squama", () -> new Item(new Item.Properties().fireResistant().rarity(Rarity.RARE)) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            // All three boss artifacts share this one description-coloured line with no heading
            // above it.
            super.appendHoverText(itemstack, world, list, flag);
            list.add(Component.translatable("tip.humbledless_world.boss_artifacts").withStyle(DESCRIPTION_FORMAT));
        }
    });
    public static final DeferredItem<Item> RADIANT_ZIRCON = ITEMS.register("radiant_zircon", () -> new Item(new Item.Properties().fireResistant().rarity(Rarity.RARE)) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            super.appendHoverText(itemstack, world, list, flag);
            list.add(Component.translatable("tip.humbledless_world.boss_artifacts").withStyle(DESCRIPTION_FORMAT));
        }
    });
    public static final DeferredItem<Item> TERRAQUARTZ_BRANCH = ITEMS.register("terraquartz_branch", () -> new Item(new Item.Properties().fireResistant().rarity(Rarity.RARE)) {
        @Override
        public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
            super.appendHoverText(itemstack, world, list, flag);
            list.add(Component.translatable("tip.humbledless_world.boss_artifacts").withStyle(DESCRIPTION_FORMAT));
        }
    });
    /**
     * Only properties are given; any behaviour of the mantle comes from FloweriaMantleItem.
     */
    public static final DeferredItem<FloweriaMantleItem> FLOWERIA_MANTLE = ITEMS.register("floweria_mantle", () -> new FloweriaMantleItem(new Item.Properties().fireResistant().stacksTo(1)));
    //food
    public static final DeferredItem<ItemNameBlockItem> QUARTZPEACH_OF_TERRAVINE = ITEMS.register("quartzpeach_of_terravine", () -> new ItemNameBlockItem(HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS.get(), new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationMod(1f).build())));
    /**
     * Each food is an ItemNameBlockItem, so using it on the ground places its plant block. Eating
     * it restores nutrition plus saturation equal to nutrition times modifier times two: 2 × 1 × 2
     * = 4 for the peach and 2 × 2 × 2 = 8 for the pulp.
     */
    public static final DeferredItem<ItemNameBlockItem> GUARDIAN_PULP = ITEMS.register("guardian_pulp", () -> new ItemNameBlockItem(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get(), new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationMod(2f).build())));
    //mobs
    public static final DeferredItem<SpawnEggItem> SKY_GUARDIAN_SPAWN_EGG = ITEMS.register("sky_guardian_spawn_egg", () -> new DeferredSpawnEggItem(HumbledlessWorldEntities.SKY_GUARDIAN, 0x8FF1D7, 0x19954895, new Item.Properties()));
    /**
     * DeferredSpawnEggItem takes the entity type handle rather than a resolved type, so the egg
     * can be built before entity types are read; the two integers are the egg's base and spot
     * colours.
     */
    public static final DeferredItem<SpawnEggItem> TERRAQUARTZ_KEEPER_SPAWN_EGG = ITEMS.register("terraquartz_keeper_spawn_egg", () -> new DeferredSpawnEggItem(HumbledlessWorldEntities.TERRAQUARTZ_KEEPER, 0x2F02, 0xDA70B, new Item.Properties()));
    public static final DeferredItem<SpawnEggItem> WHISPERSAND_NOMAD_SPAWN_EGG = ITEMS.register("whispersand_nomad_spawn_egg", () -> new DeferredSpawnEggItem(HumbledlessWorldEntities.WHISPERSAND_NOMAD, 0x957256, 0x181CD, new Item.Properties()));
    public static final DeferredItem<SpawnEggItem> RADIANT_BRUTE_SPAWN_EGG = ITEMS.register("radiant_brute_spawn_egg", () -> new DeferredSpawnEggItem(HumbledlessWorldEntities.RADIANT_BRUTE, 0xA7689, 0x946794, new Item.Properties()));
    public static final DeferredItem<SpawnEggItem> LUSHYBARA_SPAWN_EGG = ITEMS.register("lushybara_spawn_egg", () -> new DeferredSpawnEggItem(HumbledlessWorldEntities.LUSHYBARA, 0x000000, 0x51A03E, new Item.Properties()));
    public static final DeferredItem<SpawnEggItem> CORALOOM_SERPENT_SPAWN_EGG = ITEMS.register("coraloom_serpent_spawn_egg", () -> new DeferredSpawnEggItem(HumbledlessWorldEntities.CORALOOM_SERPENT, 0x95656, 0x957256, new Item.Properties()));
    public static final DeferredItem<SpawnEggItem> ZENTEREARIA_BRUTIE_SPAWN_EGG = ITEMS.register("zenterearia_brutie_spawn_egg", () -> new DeferredSpawnEggItem(HumbledlessWorldEntities.ZENTEREARIA_BRUTIE, 0x39D6E0, 0x957256, new Item.Properties()));
    public static final DeferredItem<SpawnEggItem> MOSSY_WANDERER_SPAWN_EGG = ITEMS.register("mossy_wanderer_spawn_egg", () -> new DeferredSpawnEggItem(HumbledlessWorldEntities.MOSSY_WANDERER, 0x6D533D, 0x25AB70, new Item.Properties()));
    //block items
    public static final DeferredItem<SignItem> TERRAQUARTZ_SIGN = ITEMS.register("terraquartz_sign", () -> new SignItem(new Item.Properties().stacksTo(16), HumbledlessWorldBlocks.TERRAQUARTZ_SIGN.get(), HumbledlessWorldBlocks.TERRAQUARTZ_WALL_SIGN.get()));
    /**
     * SignItem takes properties first and then the standing and wall sign blocks; a stack of 16
     * matches vanilla signs.
     */
    public static final DeferredItem<SignItem> ZENTEREAU_SIGN = ITEMS.register("zentereau_sign", () -> new SignItem(new Item.Properties().stacksTo(16), HumbledlessWorldBlocks.ZENTEREAU_SIGN.get(), HumbledlessWorldBlocks.ZENTEREAU_WALL_SIGN.get()));
    /**
     * HangingSignItem takes its two blocks before the properties, the reverse of SignItem's
     * argument order.
     */
    public static final DeferredItem<HangingSignItem> TERRAQUARTZ_HANGING_SIGN = ITEMS.register("terraquartz_hanging_sign", () -> new HangingSignItem(HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_SIGN.get(), HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_WALL_SIGN.get(), new Item.Properties().stacksTo(16)));
    public static final DeferredItem<HangingSignItem> ZENTEREAU_HANGING_SIGN = ITEMS.register("zentereau_hanging_sign", () -> new HangingSignItem(HumbledlessWorldBlocks.ZENTEREAU_HANGING_SIGN.get(), HumbledlessWorldBlocks.ZENTEREAU_WALL_HANGING_SIGN.get(), new Item.Properties().stacksTo(16)));
}
