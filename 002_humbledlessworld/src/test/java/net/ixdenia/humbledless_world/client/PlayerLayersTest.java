/*
 * Checks that the layers added to the player renderers draw a texture for what the player wears on
 * its chest and, only inside the Humbledless dimension, for its greenness attribute. drawnOn
 * builds a client level in the chosen dimension and a local player with an optional chest item and
 * a base greenness value. It then takes the AddLayers event that ModHost saw posted and renders
 * the player with the wide and the slim skin renderer, requiring both to draw the same textures.
 * textures turns each draw record into a set of texture locations, and the test compares those
 * sets with the expected ones.
 */
package net.ixdenia.humbledless_world.client;

import static net.ixdenia.humbledless_world.client.EntityRenderersTest.draw;
import static net.ixdenia.humbledless_world.client.EntityRenderersTest.tex;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.stream.Collectors;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;
import standin.ModHost;

/** The layers registerLayer adds to the player renderers draw what the player wears or suffers. */
class PlayerLayersTest {
    {
        // An instance initializer, so a fresh Host is built for every test instance before its
        // test method runs; the object itself is not kept.
        new Host();
    }

    private static final ResourceLocation SKIN = new ResourceLocation("textures/entity/player/wide/steve.png");
    /**
     * The mod textures each layer is expected to bind, built by EntityRenderersTest.tex; SKIN is
     * the base player texture, which every expected set contains.
     */
    private static final ResourceLocation ELYTRA = tex("radiant_elytra"), CAPE = tex("radiant_cape"), MANTLE = tex("floweria_armor"), GREENNESS = tex("greenness_cause");

    /** The textures both player renderers (wide and slim skins) draw for a player of that level wearing that chest item. */
    private static Set<ResourceLocation> drawnOn(ResourceKey<Level> dimension, Item chest, double greenness) {
        ClientLevel level = new ClientLevel(dimension, HumbledlessWorldDimension.HUMBLEDLESS_WORLD, new DimensionType());
        LocalPlayer player = new LocalPlayer(null, level, "Alex");
        // A null chest leaves the slot empty, which is how the greenness-only cases test the
        // greenness layer on its own.
        if (chest != null) player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(chest));
        // Greenness is the base value of the cause attribute; 0 stands for none, and 0.5 is enough
        // to bring the layer in the dimension.
        player.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()).setBaseValue(greenness);
        EntityRenderersEvent.AddLayers event = ModHost.posted(EntityRenderersEvent.AddLayers.class);
        Set<ResourceLocation> wide = textures(event.getSkin(PlayerSkin.Model.WIDE), player);
        // The slim renderer must draw exactly the wide renderer's set, so one returned set covers
        // both skin models.
        assertEquals(wide, textures(event.getSkin(PlayerSkin.Model.SLIM), player));
        return wide;
    }

    private static Set<ResourceLocation> textures(EntityRenderer<AbstractClientPlayer> renderer, AbstractClientPlayer player) {
        // Only the textures of the draw keys matter: duplicates collapse in the set, and the order
        // of drawing is ignored.
        return draw(renderer, player).keySet().stream().map(t -> t.getTexture()).collect(Collectors.toSet());
    }

    @Test
    void wornItemsAndGreennessInTheDimensionGetTheirLayers() {
        ResourceKey<Level> humbledless = HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL;
        // The radiant elytra brings two layers, the elytra texture and the cape texture.
        assertEquals(Set.of(SKIN, ELYTRA, CAPE), drawnOn(Level.OVERWORLD, HumbledlessWorldItems.RADIANT_ELYTRA.get(), 0));
        assertEquals(Set.of(SKIN, MANTLE), drawnOn(Level.OVERWORLD, HumbledlessWorldItems.FLOWERIA_MANTLE.get(), 0));
        // No chest item, greenness 0.5, inside the dimension: only the greenness layer is added.
        assertEquals(Set.of(SKIN, GREENNESS), drawnOn(humbledless, null, 0.5));
        // none of them: no greenness, or greenness outside the dimension, or an ordinary chest item
        assertEquals(Set.of(SKIN), drawnOn(humbledless, null, 0));
        // A stick is no layer item, and 0.5 greenness in the overworld draws nothing, so only the
        // skin remains.
        assertEquals(Set.of(SKIN), drawnOn(Level.OVERWORLD, Items.STICK, 0.5));
    }
}
