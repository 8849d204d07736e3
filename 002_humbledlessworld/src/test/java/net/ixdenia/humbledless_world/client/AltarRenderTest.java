/*
 * Renders the terraquartz altar through two paths: the block entity renderer registered for the
 * altar type, and the item rendering of BlockEntityWithoutLevelRendererMixin. Each test reads the
 * recorded buffers back through colours, which maps every texture that received vertices to the
 * colour of its first vertex. colours also requires each texture to hold exactly ALTAR_VERTICES
 * vertices. The first test compares the idle altar with one that has crafted and is in upgrade
 * mode, where the texture and tint change and the crafted item is drawn. The second test checks
 * that the item renderer draws the altar item and nothing for another item.
 */
package net.ixdenia.humbledless_world.client;

import static net.ixdenia.humbledless_world.client.EntityRenderersTest.tex;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.blocks.blockentities.TerraquartzAltarBlockEntity;
import net.ixdenia.humbledless_world.mixin.BlockEntityWithoutLevelRendererMixin;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlockEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import standin.ModHost;

/** The altar block entity renderer and the altar item renderer (BlockEntityWithoutLevelRendererMixin) draw the altar model. */
class AltarRenderTest {
    private final Host host = new Host();
    /**
     * The model set comes from the AddLayers event posted when the host started.
     */
    private final EntityModelSet models = ModHost.posted(EntityRenderersEvent.AddLayers.class).getEntityModels();
    /**
     * This renderer records each stack it draws in its drawn list, which the first test inspects.
     */
    private final ItemRenderer items = new ItemRenderer();
    /**
     * 7 boxes times 6 faces times 4 vertices gives 168 vertices.
     */
    private static final int ALTAR_VERTICES = 7 * 6 * 4; // base, two pedestal boxes and four shards

    /** Vertex colours (r, g, b) per texture drawn. */
    private static Map<Object, List<Integer>> colours(MultiBufferSource.BufferSource buffers) {
        // Empty buffers are dropped, so textures that drew nothing are absent. Collectors.toMap
        // throws IllegalStateException if two render types share a texture.
        return buffers.recorded().entrySet().stream().filter(e -> !e.getValue().vertices.isEmpty()).collect(Collectors.toMap(e -> e.getKey().getTexture(), e -> {
            // Only the first vertex's colour is kept, so the whole model is taken to share one
            // tint.
            BufferBuilder.Vertex v = e.getValue().vertices.get(0);
            assertEquals(ALTAR_VERTICES, e.getValue().vertices.size());
            return List.of(v.r(), v.g(), v.b());
        }));
    }

    @SuppressWarnings("unchecked")
    private Map<Object, List<Integer>> renderAltar(TerraquartzAltarBlockEntity altar) {
        // The renderer is created fresh from the registered provider on each call, with the test's
        // models and item renderer.
        BlockEntityRenderer<TerraquartzAltarBlockEntity> renderer = (BlockEntityRenderer<TerraquartzAltarBlockEntity>) BlockEntityRenderers.PROVIDERS
                .get(HumbledlessWorldBlockEntities.TERRAQUARTZ_ALTAR.get()).create(new BlockEntityRendererProvider.Context(models, items));
        MultiBufferSource.BufferSource buffers = MultiBufferSource.immediate(new BufferBuilder(256));
        // Partial tick 0, full packed light and no overlay.
        renderer.render(altar, 0.0F, new PoseStack(), buffers, 0xF000F0, OverlayTexture.NO_OVERLAY);
        return colours(buffers);
    }

    @Test
    void theRendererDrawsTheAltarWithItsCraftedItemAndTheUpgradeTextureInUpgradeMode() {
        BlockPos pos = new BlockPos(0, 64, 0);
        host.level.setBlock(pos, HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get().defaultBlockState(), 3);
        TerraquartzAltarBlockEntity altar = (TerraquartzAltarBlockEntity) host.level.getBlockEntity(pos);
        ServerPlayer player = host.player(pos.above());
        try {
            assertEquals(Map.of(tex("terraquartz_golden_altar"), List.of(255, 255, 255)), renderAltar(altar));
            // An altar that has not crafted draws no item.
            assertEquals(List.of(), items.drawn);
            // a craft fills the altar, which shows its own item, whatever another altar crafted
            altar.craftingEvent(player, host.level, pos, new ItemStack(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get()), new ItemStack(Items.STICK), new ItemStack(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()));
            // The static display item is set to a stick, and the assertSame below shows the
            // renderer draws the altar's own item instead.
            TerraquartzAltarBlockEntity.itemToDisplay = new ItemStack(Items.STICK);
            // Upgrade mode switches the texture from the golden one to the plain one, tinted 255,
            // 191, 191.
            altar.isUpgradeMode = true;
            assertEquals(Map.of(tex("terraquartz_altar"), List.of(255, 191, 191)), renderAltar(altar));
            assertEquals(1, items.drawn.size());
            // assertSame checks identity: the very stack held in altar.item is the one drawn.
            assertSame(altar.item, items.drawn.get(0).stack());
            // The item is drawn with the FIXED display context.
            assertEquals(ItemDisplayContext.FIXED, items.drawn.get(0).context());
        } finally {
            // The finally block lets the queued work run its 61 ticks and resets the static, so
            // later tests start with an empty altar and no display item.
            host.tick(61); // the craft's queued work empties the altar
            TerraquartzAltarBlockEntity.itemToDisplay = ItemStack.EMPTY;
        }
    }

    @Test
    void theItemRendererMixinDrawsTheAltarItemWithTheAltarModelOnly() {
        Minecraft minecraft = new Minecraft();
        // A client level is set on the fresh Minecraft before the item renderer is used.
        minecraft.level = new ClientLevel(Level.OVERWORLD, null, new DimensionType());
        BlockEntityWithoutLevelRendererMixin itemRenderer = new BlockEntityWithoutLevelRendererMixin(models, null);
        // The reload hook runs once, as on a resource reload, before any renderByItem call.
        itemRenderer.onResourceManagerReloadHumbledlessWorld(null, new CallbackInfo("onResourceManagerReload", false));
        for (ItemStack stack : List.of(new ItemStack(HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get()), new ItemStack(Items.STICK))) {
            MultiBufferSource.BufferSource buffers = MultiBufferSource.immediate(new BufferBuilder(256));
            itemRenderer.renderByItemHumbledlessWorld(stack, ItemDisplayContext.GUI, new PoseStack(), buffers, 0xF000F0, OverlayTexture.NO_OVERLAY, new CallbackInfo("renderByItem", false));
            // A stick must record nothing. The altar item must draw the golden texture untinted
            // with the full vertex count.
            assertEquals(stack.is(Items.STICK) ? Map.of() : Map.of(tex("terraquartz_golden_altar"), List.of(255, 255, 255)), colours(buffers));
        }
    }
}
