/*
 * Registers the geometry of each custom model layer with Forge, on the client only. Forge finds
 * this class through the annotation and calls the static handler when layer definitions are
 * collected. The handler pairs each layer key with a method reference that builds that layer's
 * mesh. The references are not invoked here, so each model class only needs its static key and
 * builder method to exist when this runs.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ixdenia.humbledless_world.client.model.CoraloomSerpentModel;
import net.ixdenia.humbledless_world.client.model.EnderiteBlockcasterSphereModel;
import net.ixdenia.humbledless_world.client.model.FloweriaMantleModel;
import net.ixdenia.humbledless_world.client.model.HapharadilloModel;
import net.ixdenia.humbledless_world.client.model.LushybaraModel;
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

/**
 * Subscribing on the mod bus with Dist.CLIENT keeps this client-only model code out of dedicated
 * server startup.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HumbledlessWorldModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each call maps one layer key to the builder for its mesh. A new model needs its own line
		// here, or its key has no registered definition.
		event.registerLayerDefinition(SoulStealerArrowModel.LAYER_LOCATION, SoulStealerArrowModel::createBodyLayer);
		event.registerLayerDefinition(WanderingPortalModel.LAYER_LOCATION, WanderingPortalModel::createBodyLayer);
		event.registerLayerDefinition(EnderiteBlockcasterSphereModel.LAYER_LOCATION, EnderiteBlockcasterSphereModel::createBodyLayer);
		event.registerLayerDefinition(TerraquartzAltarModel.LAYER_LOCATION, TerraquartzAltarModel::createBodyLayer);
		event.registerLayerDefinition(TerraquartzKeeperModel.LAYER_LOCATION, TerraquartzKeeperModel::createBodyLayer);
		event.registerLayerDefinition(WhispersandNomadModel.LAYER_LOCATION, WhispersandNomadModel::createBodyLayer);
		// Sky guardian and radiant brute each register two keys, an inner and an outer layer, and
		// each key has its own builder method.
		event.registerLayerDefinition(SkyGuardianModel.LAYER_LOCATION, SkyGuardianModel::createInnerLayer);
		event.registerLayerDefinition(SkyGuardianModel.OUTER_LAYER_LOCATION, SkyGuardianModel::createOuterBodyLayer);
		event.registerLayerDefinition(RadiantBruteModel.LAYER_LOCATION, RadiantBruteModel::createInnerLayer);
		event.registerLayerDefinition(RadiantBruteModel.OUTER_LAYER_LOCATION, RadiantBruteModel::createOuterBodyLayer);
		event.registerLayerDefinition(RadiantElytraModel.LAYER_LOCATION, RadiantElytraModel::createBodyLayer);
		event.registerLayerDefinition(FloweriaMantleModel.LAYER_LOCATION, FloweriaMantleModel::createBodyLayer);
		event.registerLayerDefinition(LushybaraModel.LAYER_LOCATION, LushybaraModel::createBodyLayer);
		event.registerLayerDefinition(HapharadilloModel.LAYER_LOCATION, HapharadilloModel::createBodyLayer);
		event.registerLayerDefinition(CoraloomSerpentModel.LAYER_LOCATION, CoraloomSerpentModel::createBodyLayer);
		// The saddle key reuses the same createBodyLayer builder as the main serpent key, so both
		// keys get identical geometry.
		event.registerLayerDefinition(CoraloomSerpentModel.SADDLE_LAYER_LOCATION, CoraloomSerpentModel::createBodyLayer);
		event.registerLayerDefinition(PlanteraModel.LAYER_LOCATION, PlanteraModel::createBodyLayer);
		event.registerLayerDefinition(SpiritOfHumbledlessModel.LAYER_LOCATION, SpiritOfHumbledlessModel::createBodyLayer);
    }
}
