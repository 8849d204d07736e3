/*
 * Entry point of the mod: its constructor, given the mod event bus, attaches each deferred
 * register of the mod to that bus, loads the config file and adds listeners for creative tab
 * contents, player attributes and data generation. On a client dist it also adds the common setup
 * listener, which registers block entity renderers, wood types and item properties, and the
 * particle provider listener. All later setup work runs through these bus listeners, which the mod
 * loader fires after construction in its own order.
 */
package net.ixdenia.humbledless_world;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.ixdenia.humbledless_world.blocks.types.HumbledlessWorldWoodType;
import net.ixdenia.humbledless_world.client.particles.HaphararoomDustParticle;
import net.ixdenia.humbledless_world.client.particles.PlantersSporesParticle;
import net.ixdenia.humbledless_world.client.particles.SpiritBruteStrikeParticle;
import net.ixdenia.humbledless_world.client.renderer.TerraquartzAltarRenderer;
import net.ixdenia.humbledless_world.gui.options.TradeOptionsReader;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlockEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItemProperties;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldMenus;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldParticleTypes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldPotionsAndEffects;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldSoundEvents;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTabs;
import net.ixdenia.humbledless_world.utils.datagen.HumbledlessWorldBlockLootTableProvider;
import net.ixdenia.humbledless_world.utils.datagen.HumbledlessWorldBlockStateProvider;
import net.ixdenia.humbledless_world.utils.datagen.HumbledlessWorldBlockTagProvider;
import net.ixdenia.humbledless_world.world.dimension.settings.HumbledlessWorldRegistryProvider;
import net.ixdenia.humbledless_world.world.worldgen.features.HumbledlessWorldFeatures;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.ModFoliageTypes;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.ModTrunkTypes;

import org.slf4j.Logger;

@Mod(HumbledlessWorld.MODID)
public class HumbledlessWorld {
    public static final String MODID = "humbledless_world";
    public static final Logger LOGGER = LogUtils.getLogger();

    public HumbledlessWorld(IEventBus modEventBus) {
        // Each register call hooks a deferred register into the mod bus, so its entries are
        // created when that bus fires its registry events, not here.
        HumbledlessWorldAttributes.ATTRIBUTES.register(modEventBus);
        HumbledlessWorldBlocks.BLOCKS.register(modEventBus);
        HumbledlessWorldItems.ITEMS.register(modEventBus);
        HumbledlessWorldMenus.MENU_TYPE.register(modEventBus);
        // Unlike the lines around it, the sound events are set up through a call that is not given
        // the bus.
        HumbledlessWorldSoundEvents.init();
        HumbledlessWorldPotionsAndEffects.POTIONS.register(modEventBus);
        HumbledlessWorldEntities.ENTITIES.register(modEventBus);
        HumbledlessWorldTabs.CREATIVE_MODE_TABS.register(modEventBus);
        HumbledlessWorldParticleTypes.PARTICLE_TYPES.register(modEventBus);
        HumbledlessWorldBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModFoliageTypes.FOLIAGE_PLACER_REGISTRY.register(modEventBus);
        HumbledlessWorldFeatures.REGISTRY.register(modEventBus);
        ModTrunkTypes.TRUNK_TYPE_REGISTRY.register(modEventBus);
        // The config is loaded in the constructor, before any of the listeners added below can
        // fire, so the Config accessors hold values from setup onward.
        Config.loadConfig();
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::entityAttributeProvider);
        modEventBus.addListener(this::gatherData);
        // Both listeners below work with client-only rendering and particle classes, so they are
        // added only when the game runs on a client; a dedicated server never registers renderers
        // or particle providers.
        if (FMLEnvironment.dist.isClient()) {
            modEventBus.addListener(this::commonSetup);
            modEventBus.addListener(this::onParticleSetup);
        }
    }

    @SubscribeEvent
    public void onNewRegistryEvent(NewRegistryEvent event) {
        // referencing the codec initialises the reader class before it is registered
        Codec<TradeOptionsReader.TradeData> tradeDataCodec = TradeOptionsReader.TRADE_DATA_CODEC;
        // Registering the class rather than an instance puts its static SubscribeEvent methods on
        // the game event bus.
        NeoForge.EVENT_BUS.register(TradeOptionsReader.class);
    }

    @SubscribeEvent
    public void onParticleSetup(RegisterParticleProvidersEvent event) {
        // Each particle type is tied to a factory that receives the sprite set loaded for that
        // type, so the provider can pick its textures from it.
        event.registerSpriteSet(HumbledlessWorldParticleTypes.PLANTERA_SPORES.get(), PlantersSporesParticle::provider);
        event.registerSpriteSet(HumbledlessWorldParticleTypes.SPIRIT_BRUTE_STRIKE.get(), SpiritBruteStrikeParticle::provider);
        event.registerSpriteSet(HumbledlessWorldParticleTypes.HAPHARAROOM_DUST.get(), HaphararoomDustParticle::provider);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the vanilla spawn egg tab gets these items; the order of the accept calls is the
        // order they appear in the tab.
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(HumbledlessWorldItems.SKY_GUARDIAN_SPAWN_EGG.get());
            event.accept(HumbledlessWorldItems.TERRAQUARTZ_KEEPER_SPAWN_EGG.get());
            event.accept(HumbledlessWorldItems.MOSSY_WANDERER_SPAWN_EGG.get());
            event.accept(HumbledlessWorldItems.WHISPERSAND_NOMAD_SPAWN_EGG.get());
            event.accept(HumbledlessWorldItems.RADIANT_BRUTE_SPAWN_EGG.get());
            event.accept(HumbledlessWorldItems.LUSHYBARA_SPAWN_EGG.get());
            event.accept(HumbledlessWorldItems.CORALOOM_SERPENT_SPAWN_EGG.get());
        }
    }

    private void entityAttributeProvider(EntityAttributeModificationEvent event) {
        // Adding the attributes to the player type gives every player an instance of both, with
        // each attribute's default as its base value, so code reading them on a player finds them.
        event.add(EntityType.PLAYER, HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get());
        event.add(EntityType.PLAYER, HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get());
    }

    /**
     * Adds the data providers of a data run: block states and models, block tags, block loot and
     * the worldgen entries of the registry provider.
     */
    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // Block states and models are client assets, so that provider runs only when client data
        // is requested, while tags, loot tables and worldgen entries are server data.
        generator.addProvider(event.includeClient(), new HumbledlessWorldBlockStateProvider(generator.getPackOutput(), event.getExistingFileHelper()));
        generator.addProvider(event.includeServer(), new HumbledlessWorldBlockTagProvider(generator.getPackOutput(), event.getLookupProvider(), event.getExistingFileHelper()));
        // No loot tables are required to exist, and the one sub-provider builds the block loot
        // tables with the block parameter set.
        generator.addProvider(event.includeServer(), new LootTableProvider(generator.getPackOutput(), Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(HumbledlessWorldBlockLootTableProvider::new, LootContextParamSets.BLOCK))));
        generator.addProvider(event.includeServer(), new HumbledlessWorldRegistryProvider(generator.getPackOutput(), event.getLookupProvider()));
    }

    @OnlyIn(Dist.CLIENT)
    private void commonSetup(final FMLCommonSetupEvent event) {
        BlockEntityRenderers.register(HumbledlessWorldBlockEntities.SIGN_BLOCK_ENTITIES.get(), SignRenderer::new);
        BlockEntityRenderers.register(HumbledlessWorldBlockEntities.HANGING_SIGN_BLOCK_ENTITIES.get(), HangingSignRenderer::new);
        // Sign and hanging sign block entities use the vanilla renderers, while the altar has its
        // own.
        BlockEntityRenderers.register(HumbledlessWorldBlockEntities.TERRAQUARTZ_ALTAR.get(), TerraquartzAltarRenderer::new);
        // Adding wood types is deferred to the main thread through enqueueWork, since common setup
        // listeners may run in parallel with those of other mods.
        event.enqueueWork(() -> {
            Sheets.addWoodType(HumbledlessWorldWoodType.TERRAQUARTZ);
            Sheets.addWoodType(HumbledlessWorldWoodType.ZENTEREAU);
        });
        HumbledlessWorldItemProperties.addCustomItemProperties();
    }
}
