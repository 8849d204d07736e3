/*
 * Registers one creative-menu tab in the humbledless_world namespace and fixes which stacks it
 * shows and in what order. The register collects the tab entry, and the builder lambda runs only
 * when the registry fires, so the block and item holders it reads with get() must already be
 * filled by then. The icon supplier and the displayItems callback run later still, when the game
 * draws or builds the tab contents.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static fields, so all state lives in the register and the holder it returns.
 */
public class HumbledlessWorldTabs {
    /**
     * Entries added here stay pending until this register is attached to the mod event bus;
     * without that the tab is never created and HUMBLEDLESS_WORLD_TAB cannot be resolved. The
     * second argument is the namespace, so the tab's id becomes
     * humbledless_world:humbledless_world_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "humbledless_world");
    /**
     * The builder places the tab after the vanilla combat tab in the menu order. It takes its
     * title from the translation key creativetab.humbledless_world_tab, which shows as the raw key
     * if no language file supplies it, and colours the label 0x00AA00, a mid green in RGB. The
     * background path has no namespace prefix, so the one-argument ResourceLocation resolves it
     * under minecraft. The icon is wrapped in a supplier so the portal block is looked up only
     * when the icon is needed, after block registration.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HUMBLEDLESS_WORLD_TAB = CREATIVE_MODE_TABS.register("humbledless_world_tab",
            () -> CreativeModeTab.builder().withTabsBefore(CreativeModeTabs.COMBAT)
                    .title(Component.translatable("creativetab.humbledless_world_tab")).withLabelColor(0x00AA00)
                    .withBackgroundLocation(new ResourceLocation("textures/gui/container/creative_inventory/tab_humbledless.png"))
                    .icon(() -> HumbledlessWorldBlocks.TERRAQUARTZ_PORTAL_BLOCK.get().asItem().getDefaultInstance()).displayItems((parameters, output) -> {
                        //terraquartz things
                        output.accept(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get());
                        // Each accept call appends one stack, so the order of these calls is the
                        // order shown in the tab; the slashed comments only group them. Adding the
                        // same item twice makes the vanilla display builder throw, so each entry
                        // must stay unique. Blocks go through asItem() to reach their block item.
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get().asItem());
                        output.accept(HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB.get().asItem());
                        //humice things
                        output.accept(HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get().asItem());
                        output.accept(HumbledlessWorldBlocks.HUMICE.get().asItem());
                        output.accept(HumbledlessWorldBlocks.HUMICE_BRICKS.get().asItem());
                        output.accept(HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get().asItem());
                        output.accept(HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS.get().asItem());
                        output.accept(HumbledlessWorldBlocks.HUMICE_BRICK_SLAB.get().asItem());
                        //funguses and plants things
                        output.accept(HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get().asItem());
                        output.accept(HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().asItem());
                        output.accept(HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get().asItem());
                        output.accept(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get().asItem());
                        output.accept(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get().asItem());
                        // GUARDIAN_PULP comes from the item register, and asItem() on an Item
                        // returns the item itself, so this is the same as passing the item
                        // directly.
                        output.accept(HumbledlessWorldItems.GUARDIAN_PULP.get().asItem());
                        output.accept(HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get().asItem());
                        //terraquartz tree things
                        output.accept(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_KERNEL.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().asItem());
                        output.accept(HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_WOOD.get().asItem());
                        output.accept(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG.get().asItem());
                        output.accept(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_WOOD.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_PLANKS.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_STAIRS.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_SLAB.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE_GATE.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_PRESSURE_PLATE.get().asItem());
                        output.accept(HumbledlessWorldBlocks.TERRAQUARTZ_BUTTON.get().asItem());
                        output.accept(HumbledlessWorldItems.TERRAQUARTZ_SIGN.get());
                        output.accept(HumbledlessWorldItems.TERRAQUARTZ_HANGING_SIGN.get());
                        //zentereau tree things
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get().asItem());
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_LOG.get().asItem());
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_WOOD.get().asItem());
                        output.accept(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG.get().asItem());
                        output.accept(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_WOOD.get().asItem());
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_PLANKS.get().asItem());
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_STAIRS.get().asItem());
                        // From here the zentereau blocks are passed without asItem(); accept takes
                        // any ItemLike and turns the block into its item itself, so the result
                        // matches the asItem() form above.
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_SLAB.get());
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_FENCE.get());
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_FENCE_GATE.get());
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_DOOR.get());
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR.get());
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_PRESSURE_PLATE.get());
                        output.accept(HumbledlessWorldBlocks.ZENTEREAU_BUTTON.get());
                        output.accept(HumbledlessWorldItems.ZENTEREAU_SIGN.get());
                        output.accept(HumbledlessWorldItems.ZENTEREAU_HANGING_SIGN.get());
                        //other things
                        output.accept(HumbledlessWorldItems.ENDERITE_ORE.get());
                        output.accept(HumbledlessWorldItems.ENDERITE_NUGGET.get());
                        output.accept(HumbledlessWorldItems.ENDERITE_INGOT.get());
                        output.accept(HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get());
                        output.accept(HumbledlessWorldItems.STARLIGHT_GLINT.get());
                        output.accept(HumbledlessWorldItems.RADIANT_MEMBRANE.get());
                        output.accept(HumbledlessWorldItems.STARQUARTZ_SHARD.get());
                        output.accept(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get());
                        output.accept(HumbledlessWorldItems.RADIANT_ZIRCON.get());
                        output.accept(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get());
                        output.accept(HumbledlessWorldItems.SOUL_STEALER_ARROW.get());
                        output.accept(HumbledlessWorldItems.SOUL_STEALER_BOW.get());
                        output.accept(HumbledlessWorldItems.SWORD_OF_WANDERING.get());
                        output.accept(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get());
                        output.accept(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get());
                        // As the last call, this fills the tab's final slot; anything added after
                        // it appears at the end of the tab.
                        output.accept(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get());
                    }).build());
}
