package net.ixdenia.humbledless_world.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.Consumer;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.client.renderer.TerraquartzKeeperRenderer;
import net.ixdenia.humbledless_world.entities.alive.TerraquartzKeeperEntity;
import net.ixdenia.humbledless_world.entities.alive.ZentereariaBrutieEntity;
import net.ixdenia.humbledless_world.entities.technical.SpiritPlanteraFangsEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;
import standin.ModHost;

/** The renderers the host creates after registerEntityRenderers draw sample entities with the textures their code picks. */
class EntityRenderersTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own Host and level.
     */
    private final Host host = new Host();

    /** The renderer the host created at start for that type (the one AddLayers saw). */
    static <T extends Entity> EntityRenderer<T> renderer(EntityType<? extends T> type) {
        // Reusing this instance means the layers added while AddLayers ran are on it; a renderer
        // built here would lack them.
        return ModHost.posted(EntityRenderersEvent.AddLayers.class).getRenderer(type);
    }

    /** Draws the entity half-way into a tick as the level renderer does; returns the vertex count per render type. */
    static <T extends Entity> Map<RenderType, Integer> draw(EntityRenderer<T> renderer, T entity) {
        MultiBufferSource.BufferSource buffers = MultiBufferSource.immediate(new BufferBuilder(256));
        // A partial tick of 0.5 is half-way between ticks. 0xF000F0 is packed full block and sky
        // light, so lighting cannot hide anything.
        renderer.render(entity, entity.getYRot(), 0.5F, new PoseStack(), buffers, 0xF000F0);
        Map<RenderType, Integer> drawn = new LinkedHashMap<>();
        // Render types that got no vertices are left out, so a key means something was drawn. The
        // LinkedHashMap keeps the order the buffers were recorded, which keeperSkinOnDecember
        // relies on.
        buffers.recorded().forEach((type, b) -> { if (!b.vertices.isEmpty()) drawn.put(type, b.vertices.size()); });
        return drawn;
    }

    /**
     * For example, tex("lushybara") gives humbledless_world:textures/entity/lushybara.png.
     */
    static ResourceLocation tex(String path) { return new ResourceLocation("humbledless_world", "textures/entity/" + path + ".png"); }

    static boolean drawsTexture(Map<RenderType, Integer> drawn, ResourceLocation texture) {
        // Only the texture is compared, so any render type drawing that texture counts, whatever
        // its kind.
        return drawn.keySet().stream().anyMatch(t -> texture.equals(t.getTexture()));
    }

    private <T extends Entity> Map<RenderType, Integer> drawNew(EntityType<T> type, Consumer<T> setUp) {
        // setUp runs on the fresh entity before its first draw.
        T entity = type.create(host.level);
        setUp.accept(entity);
        return draw(renderer(type), entity);
    }

    @Test
    void everyEntityTypeGetsARendererThatDrawsItsSampleWithItsTexture() {
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            // Vanilla types are skipped; only the mod's own namespace is sampled.
            if (!BuiltInRegistries.ENTITY_TYPE.getKey(type).getNamespace().equals("humbledless_world")) continue;
            drawSample(type);
        }
    }

    private <T extends Entity> void drawSample(EntityType<T> type) {
        EntityRenderer<T> renderer = renderer(type);
        assertNotNull(renderer, "renderer for " + type);
        T entity = type.create(host.level);
        // The fangs show only once the client has been told the bite started.
        if (entity instanceof SpiritPlanteraFangsEntity fangs) fangs.handleEntityEvent((byte) 4);
        Map<RenderType, Integer> drawn = draw(renderer, entity);
        // The texture the renderer reports for the entity must be among those actually drawn.
        assertTrue(drawsTexture(drawn, renderer.getTextureLocation(entity)), type + " drew " + drawn);
    }

    @Test
    void texturesFollowTheEntitysState() {
        // shorn Lushybara and Hapharadillo, and the Lushybara's two coats
        assertTrue(drawsTexture(drawNew(HumbledlessWorldEntities.LUSHYBARA.get(), e -> e.setDataIsShorn(true)), tex("lushybara_shearsed")));
        assertTrue(drawsTexture(drawNew(HumbledlessWorldEntities.LUSHYBARA.get(), e -> e.setDataTexture(0)), tex("lushybara")));
        assertTrue(drawsTexture(drawNew(HumbledlessWorldEntities.LUSHYBARA.get(), e -> e.setDataTexture(1)), tex("mossybara")));
        assertTrue(drawsTexture(drawNew(HumbledlessWorldEntities.HAPHARADILLO.get(), e -> e.setDataIsShorn(true)), tex("hapharadillo_shearsed")));
        assertTrue(drawsTexture(drawNew(HumbledlessWorldEntities.HAPHARADILLO.get(), e -> {}), tex("hapharadillo")));
        // the portal's nether texture
        assertTrue(drawsTexture(drawNew(HumbledlessWorldEntities.WANDERING_PORTAL.get(), e -> e.setNetherMode(true)), tex("wandering_portal_nether")));
        assertTrue(drawsTexture(drawNew(HumbledlessWorldEntities.WANDERING_PORTAL.get(), e -> e.setNetherMode(false)), tex("wandering_portal")));
        // the Spirit's phase textures
        Map<String, String> phases = Map.of("plantera", "_plantera", "brute", "_brute", "haphararoom", "_haphararoom", "flower", "");
        phases.forEach((phase, suffix) -> assertTrue(drawsTexture(drawNew(HumbledlessWorldEntities.SPIRIT_OF_HUMBLEDLESS.get(), e -> e.setDataPhase(phase)),
                tex("spirit_of_humbledless/spirit_of_humbledless" + suffix)), phase));
    }

    @Test
    void layersDrawTheSaddleTheBrutiesColourAndTheSpiritsOutline() {
        // the saddled serpent's saddle layer, none unsaddled
        ResourceLocation saddle = tex("coraloom_serpent_saddle");
        assertTrue(drawsTexture(drawNew(HumbledlessWorldEntities.CORALOOM_SERPENT.get(), e -> e.equipSaddle(null)), saddle));
        assertFalse(drawsTexture(drawNew(HumbledlessWorldEntities.CORALOOM_SERPENT.get(), e -> {}), saddle));
        // the brutie's colour layer, tinted from its palette
        ZentereariaBrutieEntity brutie = HumbledlessWorldEntities.ZENTEREARIA_BRUTIE.get().create(host.level);
        MultiBufferSource.BufferSource buffers = MultiBufferSource.immediate(new BufferBuilder(256));
        renderer(HumbledlessWorldEntities.ZENTEREARIA_BRUTIE.get()).render(brutie, 0, 0, new PoseStack(), buffers, 0xF000F0);
        BufferBuilder.Vertex v = buffers.recorded().get(RenderType.entityCutoutNoCull(tex("zenterearia_brutie_color_layer"))).vertices.get(0);
        // The expected colour takes red from palette index 0, green from index 2 and blue from
        // index 1, each scaled to 0..255 and truncated: 0.5 gives 127.
        assertEquals(List.of((int) (brutie.getColorPalette().get(0) * 255), (int) (brutie.getColorPalette().get(2) * 255), (int) (brutie.getColorPalette().get(1) * 255)), List.of(v.r(), v.g(), v.b()));
        // the Spirit's damage-stage outline, drawn translucent above 25 health only
        RenderType outline = RenderType.entityTranslucent(tex("spirit_of_humbledless/spirit_of_humbledless_upgrade0"));
        try {
            // At its starting health the outline is drawn; at 20 health, below 25, it is not.
            assertTrue(drawNew(HumbledlessWorldEntities.SPIRIT_OF_HUMBLEDLESS.get(), e -> e.setDataCurrentUpdate(1)).containsKey(outline));
            assertFalse(drawNew(HumbledlessWorldEntities.SPIRIT_OF_HUMBLEDLESS.get(), e -> { e.setDataCurrentUpdate(1); e.setHealth(20); }).containsKey(outline));
        } finally {
            // Running this in finally resets the shared static even when an assertion above fails,
            // so later tests start from stage 0.
            HumbledlessWorldEntities.SPIRIT_OF_HUMBLEDLESS.get().create(host.level).setDataCurrentUpdate(0); // the outline texture is a static
        }
    }

    @Test
    void theKeeperWearsItsChristmasSkinFromTheTwentiethToTheTwentySixthOfDecember() {
        // The renderer reads the real clock; the dates are reached by shifting the default time zone, which
        // can move the clock by at most 24 days. Far from Christmas, the renderer built today wears the plain skin.
        int[][] dates = {{19, 0}, {20, 1}, {26, 1}, {27, 0}};
        for (int[] date : dates) {
            ResourceLocation skin = keeperSkinOnDecember(date[0]);
            ResourceLocation expected = tex(date[1] == 1 ? "terraquartz_keeper_christmas" : "terraquartz_keeper");
            if (skin != null) assertEquals(expected, skin, "December " + date[0]);
            else assertTrue(drawsTexture(drawNew(HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get(), e -> {}), tex("terraquartz_keeper")));
        }
    }

    /** The skin a keeper renderer built at noon on that day of the nearest December draws, or null if the day is out of reach. */
    private ResourceLocation keeperSkinOnDecember(int day) {
        // shift starts at Long.MAX_VALUE so the first candidate year always replaces it.
        long now = System.currentTimeMillis(), shift = Long.MAX_VALUE;
        Calendar target = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The previous, current and next year are tried, so the nearest December day is found from
        // January as well as from late December.
        for (int year = target.get(Calendar.YEAR) - 1, last = year + 2; year <= last; year++) {
            target.set(year, Calendar.DECEMBER, day, 12, 0, 0);
            // The signed difference is kept. A zone offset by it makes the local clock read now +
            // shift, which is noon UTC on the target day.
            if (Math.abs(target.getTimeInMillis() - now) < Math.abs(shift)) shift = target.getTimeInMillis() - now;
        }
        // SimpleTimeZone takes its offset as an int of milliseconds. Integer.MAX_VALUE ms is about
        // 24.8 days, and the cast below relies on this bound.
        if (Math.abs(shift) >= Integer.MAX_VALUE - 60_000) return null;
        // The default zone is JVM-wide, so it is restored in finally, or every later test would
        // run on the shifted clock.
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(new SimpleTimeZone((int) shift, "keeper"));
            // The keeper is built while the shifted zone is in force, because the skin is fixed
            // when the renderer is constructed.
            TerraquartzKeeperRenderer<TerraquartzKeeperEntity> renderer = new TerraquartzKeeperRenderer<>(ModHost.posted(EntityRenderersEvent.AddLayers.class).getContext());
            // The texture of the first render type drawn is taken as the skin.
            return draw(renderer, HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get().create(host.level)).keySet().iterator().next().getTexture();
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
