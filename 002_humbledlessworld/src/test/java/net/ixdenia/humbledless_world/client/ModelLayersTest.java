/*
 * Checks that the mod's model layers baked while building every renderer are exactly the ones
 * registered by the layer-definitions event, and that each one bakes into geometry. An
 * EntityModelSet subclass records each location passed to bakeLayer. Entity, player, block entity
 * and altar item renderers are then built from it in turn. The recorded locations are narrowed to
 * the humbledless_world namespace before the comparison, so vanilla layers baked alongside are not
 * counted. Finally each registered layer is baked again and rendered into its own buffer, which
 * must receive vertices.
 */
package net.ixdenia.humbledless_world.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.client.model.SkyGuardianModel;
import net.ixdenia.humbledless_world.mixin.BlockEntityWithoutLevelRendererMixin;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import standin.ModHost;

/** Every layer location the renderers and layers bake is registered by registerLayerDefinitions, and bakes. */
class ModelLayersTest {
    {
        // Runs in an instance initializer, so the mod is set up before the test body reads the
        // posted events.
        new Host();
    }

    @Test
    void everyLayerTheRenderersAndLayersBakeIsRegisteredAndBakesIntoCubes() {
        EntityRenderersEvent.RegisterLayerDefinitions definitions = ModHost.posted(EntityRenderersEvent.RegisterLayerDefinitions.class);
        Set<ModelLayerLocation> baked = new LinkedHashSet<>();
        // Records every location asked for, vanilla ones included, before delegating, so the set
        // shows what the renderers really request. The LinkedHashSet drops repeats from layers
        // baked more than once.
        EntityModelSet models = new EntityModelSet(definitions.getLayerDefinitions()) {
            @Override public ModelPart bakeLayer(ModelLayerLocation location) {
                baked.add(location);
                return super.bakeLayer(location);
            }
        };
        // Build everything that bakes models, as the client does on a resource reload: entity, player and
        // block entity renderers, the layers added to the players, and the altar item renderer.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(models);
        // AddLayers is posted on the mod bus with the fresh renderers, so the mod's layer handlers
        // run and bake through the recording model set.
        ModHost.modBus().post(new EntityRenderersEvent.AddLayers(EntityRenderers.createEntityRenderers(context), EntityRenderers.createPlayerRenderers(context), context));
        BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(models, new ItemRenderer()));
        // Calls the handler directly with a null resource manager and a non-cancellable
        // CallbackInfo, as the altar item renderer bakes its models there.
        new BlockEntityWithoutLevelRendererMixin(models, null).onResourceManagerReloadHumbledlessWorld(null, new CallbackInfo("onResourceManagerReload", false));

        Set<ModelLayerLocation> registered = definitions.getLayerDefinitions().keySet();
        // An equality check fails both ways: a layer that is registered but never baked, or one
        // that is baked but never registered.
        Set<ModelLayerLocation> bakedOfTheMod = baked.stream().filter(l -> l.getModel().getNamespace().equals("humbledless_world")).collect(Collectors.toSet());
        assertEquals(registered, bakedOfTheMod);
        for (ModelLayerLocation location : registered) {
            // Each layer gets a fresh buffer, so one layer's vertices cannot make another layer
            // pass.
            BufferBuilder cubes = new BufferBuilder(256);
            models.bakeLayer(location).render(new PoseStack(), cubes, 0, 0);
            assertFalse(cubes.vertices.isEmpty(), location + " has no cubes");
        }
        // the sky guardian's one layer holds the head and the flagellum
        ModelPart guardian = models.bakeLayer(SkyGuardianModel.LAYER_LOCATION);
        assertTrue(guardian.hasChild("head") && guardian.hasChild("flagellum"));
    }
}
