/*
 * Binds each custom entity type to the renderer that draws it, on the client only. Forge calls the
 * annotated static handler once during renderer registration. Each of the twelve lines takes the
 * entity type out of its registry holder and pairs it with a constructor reference. Forge later
 * calls that reference with a renderer context to build the renderer.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ixdenia.humbledless_world.client.renderer.CoraloomSerpentRenderer;
import net.ixdenia.humbledless_world.client.renderer.EnderiteBlockcasterSphereRenderer;
import net.ixdenia.humbledless_world.client.renderer.HapharadilloRenderer;
import net.ixdenia.humbledless_world.client.renderer.LushybaraRenderer;
import net.ixdenia.humbledless_world.client.renderer.PlanteraRenderer;
import net.ixdenia.humbledless_world.client.renderer.RadiantBruteRenderer;
import net.ixdenia.humbledless_world.client.renderer.SkyGuardianRenderer;
import net.ixdenia.humbledless_world.client.renderer.SoulStealerBowRenderer;
import net.ixdenia.humbledless_world.client.renderer.SpiritOfHumbledlessRenderer;
import net.ixdenia.humbledless_world.client.renderer.TerraquartzKeeperRenderer;
import net.ixdenia.humbledless_world.client.renderer.WanderingPortalRenderer;
import net.ixdenia.humbledless_world.client.renderer.WhispersandNomadRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HumbledlessWorldRenderers {
	/**
	 * The handler runs on the mod bus after registries are filled, which is why the entity lookups
	 * can sit inside it.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() on a RegistryObject throws if the entity type is not registered yet. That is why
		// these lookups happen inside the handler and not in static fields read when the class
		// loads.
		event.registerEntityRenderer(HumbledlessWorldEntities.SOUL_STEALER_BOW.get(), SoulStealerBowRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.WANDERING_PORTAL.get(), WanderingPortalRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.PLANTERA.get(), PlanteraRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.SPIRIT_OF_HUMBLEDLESS.get(), SpiritOfHumbledlessRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.SKY_GUARDIAN.get(), SkyGuardianRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.RADIANT_BRUTE.get(), RadiantBruteRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.LUSHYBARA.get(), LushybaraRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.HAPHARADILLO.get(), HapharadilloRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.CORALOOM_SERPENT.get(), CoraloomSerpentRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get(), TerraquartzKeeperRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.WHISPERSAND_NOMAD.get(), WhispersandNomadRenderer::new);
		event.registerEntityRenderer(HumbledlessWorldEntities.ENDERITE_BLOCKCASTER_SPHERE.get(), EnderiteBlockcasterSphereRenderer::new);
	}
}
