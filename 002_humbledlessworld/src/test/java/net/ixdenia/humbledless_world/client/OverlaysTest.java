/*
 * Renders the greenness and mouse caster GUI overlays for one frame each and checks the draw calls
 * they record. Each overlay is looked up by id in the posted overlay registration event. Draw
 * positions are config offsets added to half the scaled window width and height. The greenness
 * overlay follows the local player's humbledless cause attribute. The mouse caster overlay follows
 * the static MouseCasterHudData state, which outlives a test, so it is reset in a finally block.
 */
package net.ixdenia.humbledless_world.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.List;
import net.ixdenia.humbledless_world.Config;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.client.overlays.MouseCasterHudData;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.client.event.RegisterGuiOverlaysEvent;
import net.neoforged.neoforge.client.gui.overlay.ExtendedGui;
import org.junit.jupiter.api.Test;
import standin.ModHost;

/** The overlays registerGuiOverlays registers draw at the config's coordinates, and only when they have something to show. */
class OverlaysTest {
    {
        new Host();
    }

    private final Minecraft minecraft = new Minecraft();
    /**
     * The window size is read once per instance and passed to every render call, so the expected
     * coordinates match the ones the overlays work out.
     */
    private final int w = minecraft.getWindow().getGuiScaledWidth(), h = minecraft.getWindow().getGuiScaledHeight();

    /** What the overlay registered under that id draws on one frame of the GUI. */
    private List<GuiGraphics.Draw> frame(String id) {
        // A new GuiGraphics per frame starts with an empty draw list, so the returned list holds
        // only this overlay's draws.
        GuiGraphics graphics = new GuiGraphics(minecraft, null);
        ModHost.posted(RegisterGuiOverlaysEvent.class).getOverlays().get(new ResourceLocation("humbledless_world", id)).render(new ExtendedGui(minecraft), graphics, 0.0F, w, h);
        return graphics.draws;
    }

    /**
     * For example, gui("greenness_outline") gives
     * humbledless_world:textures/gui/greenness_outline.png.
     */
    private static ResourceLocation gui(String path) { return new ResourceLocation("humbledless_world", "textures/gui/" + path + ".png"); }

    @Test
    void greennessDrawsTheOutlineAndTheBarAtTheConfigsCoordinatesWhileAboveZero() {
        minecraft.player = new LocalPlayer(minecraft, new ClientLevel(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, HumbledlessWorldDimension.HUMBLEDLESS_WORLD, new DimensionType()), "Alex");
        // Both the outline's alpha and the bar's width below follow from this cause of 0.25.
        minecraft.player.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()).setBaseValue(0.25);
        // (the config is the file the start wrote, read as the game reads it: offsets from the screen's centre)
        int x = w / 2 + Config.X_COORDINATE_OF_GREENNESS_OVERLAY(), y = h / 2 + Config.Y_COORDINATE_OF_GREENNESS_OVERLAY();
        List<GuiGraphics.Draw> draws = frame("greenness");
        // The draw list is the failure message, so a wrong count shows what was drawn instead.
        assertEquals(3, draws.size(), draws.toString());
        // the full-screen outline at the greenness as alpha, then the bar's background and the bar cut to a quarter
        assertEquals(new GuiGraphics.Draw("blit", gui("greenness_outline"), 0, 0, w, h, List.of(1f, 1f, 1f, 0.25f)), draws.get(0));
        assertEquals(new GuiGraphics.Draw("blit", gui("greeness_bars/greeness_bar_background"), x, y, 182, 5, List.of(1f, 1f, 1f, 1f)), draws.get(1));
        // The bar is the background's 182 pixels scaled by the cause: 182 * 0.25 = 45.5, drawn as
        // 45.
        assertEquals(new GuiGraphics.Draw("blit", gui("greeness_bars/greeness_bar"), x, y, 45, 5, List.of(1f, 1f, 1f, 1f)), draws.get(2));
        // Checked after the frame, so the test fails if the overlay changes depth or blend state
        // and does not put it back.
        assertTrue(RenderSystem.depthTest && RenderSystem.depthMask && !RenderSystem.blend, "the depth test, depth writes and blending are as they were");

        // At zero cause nothing is drawn. With no player at all, the overlay draws nothing rather
        // than failing.
        minecraft.player.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()).setBaseValue(0);
        assertEquals(List.of(), frame("greenness"));
        minecraft.player = null;
        assertEquals(List.of(), frame("greenness"));
    }

    @Test
    void mouseCasterDrawsThePressedButtonsLettersAtTheConfigsCoordinatesWhileACastRuns() {
        minecraft.player = new LocalPlayer(minecraft, new ClientLevel(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, HumbledlessWorldDimension.HUMBLEDLESS_WORLD, new DimensionType()), "Alex");
        // These are the mouse caster's own offsets, separate from the greenness ones.
        int x = w / 2 + Config.X_COORDINATE_OF_OVERLAY(), y = h / 2 + Config.Y_COORDINATE_OF_OVERLAY();
        // MouseCasterHudData is static, so a cast left started would carry into later tests;
        // finally resets it even when an assertion fails.
        try {
            MouseCasterHudData.setMouseCastingStarted(true);
            // Button 1 gives one 16-by-16 blit of the l letter at the overlay's origin.
            MouseCasterHudData.setButtonPressed(1);
            assertEquals(List.of(new GuiGraphics.Draw("blit", gui("mouse_caster/letter_l"), x, y, 16, 16, List.of(1f, 1f, 1f, 1f))),
                    frame("mouse_caster"));
            MouseCasterHudData.setButtonPressed(2);
            // With doubleLetter set, the pressed letter is drawn twice, the second copy 16 pixels
            // right of the first.
            MouseCasterHudData.doubleLetter = true;
            List<GuiGraphics.Draw> draws = frame("mouse_caster");
            assertEquals(List.of(gui("mouse_caster/letter_r"), gui("mouse_caster/letter_r")), draws.stream().map(GuiGraphics.Draw::what).toList());
            assertEquals(List.of(x, x + 16), draws.stream().map(GuiGraphics.Draw::x).toList());
            // no cast running: nothing
            MouseCasterHudData.reset();
            assertEquals(List.of(), frame("mouse_caster"));
        } finally {
            MouseCasterHudData.reset();
        }
    }
}
