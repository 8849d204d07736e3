/*
 * Hooks this mod's client-only rendering and UI into NeoForge's mod event bus during loading. The
 * class annotation subscribes the static handlers only on the physical client. Each handler
 * receives one registration event: GUI overlays, a custom sky and fog effect for the mod's
 * dimension, extra layers on player renderers, entity and block entity renderers, a menu screen,
 * and the model layer definitions those renderers bake from. The handlers keep no state of their
 * own and only pass shared registry holders and factory references into the events. The game calls
 * them in its own loading order.
 */
package net.ixdenia.humbledless_world.events;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.client.event.RegisterGuiOverlaysEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.ixdenia.humbledless_world.client.model.CoraloomSerpentModel;
import net.ixdenia.humbledless_world.client.model.EnderiteBlockcasterSphereModel;
import net.ixdenia.humbledless_world.client.model.FloweriaMantleModel;
import net.ixdenia.humbledless_world.client.model.GreennessCauseModel;
import net.ixdenia.humbledless_world.client.model.HapharadilloModel;
import net.ixdenia.humbledless_world.client.model.LushybaraModel;
import net.ixdenia.humbledless_world.client.model.MossyWandererModel;
import net.ixdenia.humbledless_world.client.model.PlanteraModel;
import net.ixdenia.humbledless_world.client.model.RadiantBruteModel;
import net.ixdenia.humbledless_world.client.model.RadiantElytraModel;
import net.ixdenia.humbledless_world.client.model.SkyGuardianModel;
import net.ixdenia.humbledless_world.client.model.SoulStealerArrowModel;
import net.ixdenia.humbledless_world.client.model.SpiritOfHumbledlessModel;
import net.ixdenia.humbledless_world.client.model.TerraquartzAltarModel;
import net.ixdenia.humbledless_world.client.model.TerraquartzKeeperModel;
import net.ixdenia.humbledless_world.client.model.WanderingPortalModel;
import net.ixdenia.humbledless_world.client.model.WhispersandNomadModel;
import net.ixdenia.humbledless_world.client.model.ZentereariaBrutieModel;
import net.ixdenia.humbledless_world.client.overlays.ModOverlays;
import net.ixdenia.humbledless_world.client.renderer.CoraloomSerpentRenderer;
import net.ixdenia.humbledless_world.client.renderer.EnderiteBlockcasterSphereRenderer;
import net.ixdenia.humbledless_world.client.renderer.HapharadilloRenderer;
import net.ixdenia.humbledless_world.client.renderer.LushybaraRenderer;
import net.ixdenia.humbledless_world.client.renderer.MossyWandererRenderer;
import net.ixdenia.humbledless_world.client.renderer.PlanteraRenderer;
import net.ixdenia.humbledless_world.client.renderer.RadiantBruteRenderer;
import net.ixdenia.humbledless_world.client.renderer.SkyGuardianRenderer;
import net.ixdenia.humbledless_world.client.renderer.SoulStealerBowRenderer;
import net.ixdenia.humbledless_world.client.renderer.SpiritOfHumbledlessRenderer;
import net.ixdenia.humbledless_world.client.renderer.SpiritPlanteraFangsRenderer;
import net.ixdenia.humbledless_world.client.renderer.TerraquartzAltarRenderer;
import net.ixdenia.humbledless_world.client.renderer.TerraquartzKeeperRenderer;
import net.ixdenia.humbledless_world.client.renderer.WanderingPortalRenderer;
import net.ixdenia.humbledless_world.client.renderer.WhispersandNomadRenderer;
import net.ixdenia.humbledless_world.client.renderer.ZentereariaBrutieRenderer;
import net.ixdenia.humbledless_world.client.renderer.layers.FloweriaMantleLayer;
import net.ixdenia.humbledless_world.client.renderer.layers.GreennessCauseLayer;
import net.ixdenia.humbledless_world.client.renderer.layers.RadiantCapeLayer;
import net.ixdenia.humbledless_world.client.renderer.layers.RadiantElytraLayer;
import net.ixdenia.humbledless_world.gui.WandererTradeScreen;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlockEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldMenus;

/**
 * Dist.CLIENT keeps this class from being loaded on a dedicated server, where the client renderer
 * classes it imports do not exist.
 */
@Mod.EventBusSubscriber(modid = "humbledless_world", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEvents {
    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
        // Overlay ids take the namespace of the mod currently loading; both are placed above all
        // others, so the order of these two calls decides which one stacks over the other.
        event.registerAboveAll(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), "greenness"), ModOverlays.GREENNESS_OVERLAY);
        event.registerAboveAll(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), "mouse_caster"), ModOverlays.MOUSE_CASTER_OVERLAY);
    }

    @SubscribeEvent
    public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
        // Constructor arguments give a cloud level of 96, a ground, the normal sky, no forced
        // bright lightmap and no constant ambient light; the getCloudHeight override below makes
        // cloud height queries return 256 instead of 96.
        DimensionSpecialEffects customEffect = new DimensionSpecialEffects(96.0F, true, DimensionSpecialEffects.SkyType.NORMAL, false, false) {
            // Scales the incoming fog colour by sun height: at 1 every channel keeps full
            // strength, at 0 red and green keep 6% and blue 9%, and at 0.5 the factors are 0.53,
            // 0.53 and 0.545, so fog darkens at night with a slight blue cast.
            public Vec3 getBrightnessDependentFogColor(Vec3 color, float sunHeight) {
                return color.multiply(sunHeight * 0.94 + 0.06, sunHeight * 0.94 + 0.06, sunHeight * 0.91 + 0.09);
            }

            // Returning false for every position means no position in this dimension gets the
            // thick close-range fog.
            public boolean isFoggyAt(int x, int y) {
                return false;
            }

            public float getCloudHeight() {
                return 256.0F;
            }
        };
        // A dimension type uses these effects only when its effects id names this same location.
        event.register(new ResourceLocation("humbledless_world:humbledless_world"), customEffect);
    }

    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.AddLayers event) {
        EntityModelSet entityModels = event.getEntityModels();
        // getSkins lists every player model variant, so each player renderer receives the same
        // four layers.
        event.getSkins().forEach(s -> {
            final LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>> livingEntityRenderer = event.getSkin(s);
            // Renderers of any other type are skipped, because the layers are built against a
            // PlayerRenderer parent.
            if (livingEntityRenderer instanceof PlayerRenderer playerRenderer) {
                // Layers render in the order they are added, so the elytra layer draws first and
                // the greenness layer last.
                playerRenderer.addLayer(new RadiantElytraLayer<>(playerRenderer, entityModels));
                playerRenderer.addLayer(new FloweriaMantleLayer<>(playerRenderer, entityModels));
                playerRenderer.addLayer(new RadiantCapeLayer<>(playerRenderer, entityModels));
                playerRenderer.addLayer(new GreennessCauseLayer<>(playerRenderer, entityModels));
            }
        });
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() resolves deferred registry entries, which already exist when renderers are
        // registered; each constructor reference is a factory called with the renderer context
        // when renderers are built.
        event.registerEntityRenderer(HumbledlessWorldEntities.SOUL_STEALER_BOW.get(), SoulStealerBowRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.WANDERING_PORTAL.get(), WanderingPortalRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.PLANTERA.get(), PlanteraRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.SPIRIT_OF_HUMBLEDLESS.get(), SpiritOfHumbledlessRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.SPIRIT_PLANTERA_FANGS.get(), SpiritPlanteraFangsRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.SKY_GUARDIAN.get(), SkyGuardianRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.RADIANT_BRUTE.get(), RadiantBruteRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.LUSHYBARA.get(), LushybaraRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.ZENTEREARIA_BRUTIE.get(), ZentereariaBrutieRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.HAPHARADILLO.get(), HapharadilloRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.CORALOOM_SERPENT.get(), CoraloomSerpentRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get(), TerraquartzKeeperRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.WHISPERSAND_NOMAD.get(), WhispersandNomadRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.ENDERITE_BLOCKCASTER_SPHERE.get(), EnderiteBlockcasterSphereRenderer::new);
        event.registerEntityRenderer(HumbledlessWorldEntities.MOSSY_WANDERER.get(), MossyWandererRenderer::new);
        // The altar block entity gets its renderer the same way, from a block entity renderer
        // context.
        event.registerBlockEntityRenderer(HumbledlessWorldBlockEntities.TERRAQUARTZ_ALTAR.get(), TerraquartzAltarRenderer::new);
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Binds the menu type to a screen constructor, so when this menu is opened for the player,
        // the client builds a WandererTradeScreen to show it.
        event.register(HumbledlessWorldMenus.WANDERER_TRADE_MENU.get(), WandererTradeScreen::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Pairs each model's layer location with its mesh factory; renderers bake models from the
        // EntityModelSet by these locations, and baking a location that was never registered here
        // fails at load.
        event.registerLayerDefinition(SoulStealerArrowModel.LAYER_LOCATION, SoulStealerArrowModel::createBodyLayer);
        event.registerLayerDefinition(WanderingPortalModel.LAYER_LOCATION, WanderingPortalModel::createBodyLayer);
        event.registerLayerDefinition(EnderiteBlockcasterSphereModel.LAYER_LOCATION, EnderiteBlockcasterSphereModel::createBodyLayer);
        event.registerLayerDefinition(TerraquartzAltarModel.LAYER_LOCATION, TerraquartzAltarModel::createBodyLayer);
        event.registerLayerDefinition(TerraquartzKeeperModel.LAYER_LOCATION, TerraquartzKeeperModel::createBodyLayer);
        event.registerLayerDefinition(WhispersandNomadModel.LAYER_LOCATION, WhispersandNomadModel::createBodyLayer);
        event.registerLayerDefinition(SkyGuardianModel.LAYER_LOCATION, SkyGuardianModel::createBodyLayer);
        event.registerLayerDefinition(RadiantBruteModel.LAYER_LOCATION, RadiantBruteModel::createBodyLayer);
        event.registerLayerDefinition(RadiantElytraModel.LAYER_LOCATION, RadiantElytraModel::createBodyLayer);
        event.registerLayerDefinition(ZentereariaBrutieModel.LAYER_LOCATION, ZentereariaBrutieModel::createBodyLayer);
        event.registerLayerDefinition(FloweriaMantleModel.LAYER_LOCATION, FloweriaMantleModel::createBodyLayer);
        event.registerLayerDefinition(GreennessCauseModel.LAYER_LOCATION, GreennessCauseModel::createBodyLayer);
        event.registerLayerDefinition(LushybaraModel.LAYER_LOCATION, LushybaraModel::createBodyLayer);
        event.registerLayerDefinition(HapharadilloModel.LAYER_LOCATION, HapharadilloModel::createBodyLayer);
        event.registerLayerDefinition(CoraloomSerpentModel.LAYER_LOCATION, CoraloomSerpentModel::createBodyLayer);
        // The saddle location reuses the serpent's body mesh, so it bakes a second, separately
        // held model of identical shape.
        event.registerLayerDefinition(CoraloomSerpentModel.SADDLE_LAYER_LOCATION, CoraloomSerpentModel::createBodyLayer);
        event.registerLayerDefinition(PlanteraModel.LAYER_LOCATION, PlanteraModel::createBodyLayer);
        event.registerLayerDefinition(MossyWandererModel.LAYER_LOCATION, MossyWandererModel::createBodyLayer);
        event.registerLayerDefinition(SpiritOfHumbledlessModel.LAYER_LOCATION, SpiritOfHumbledlessModel::createBodyLayer);
        // The outline location likewise reuses the spirit's body mesh for a second model of the
        // same shape.
        event.registerLayerDefinition(SpiritOfHumbledlessModel.OUTLINE_LAYER_LOCATION, SpiritOfHumbledlessModel::createBodyLayer);
    }
}
