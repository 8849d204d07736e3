/*
 * Checks the tail injection of BossHealthOverMixin. Only a boss whose name starts with the marked
 * prefix and whose colour is listed gets a frame texture drawn over its bar row. renderTail fills
 * a mixin instance's private minecraft and events fields by reflection, calls the private
 * displayBossbar method, and returns what the GuiGraphics recorded. The test compares those
 * recorded draws with the one expected blit call, and with nothing for an empty boss list.
 */
package net.ixdenia.humbledless_world.client;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.mixin.BossHealthOverMixin;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** BossHealthOverMixin frames, through BossHealthOverlayHooks, the boss bars named with the sunflower in a listed colour. */
class BossBarTest {
    {
        // The instance initializer builds a Host for each test instance for its set-up only; the
        // Host is not kept.
        new Host();
    }

    private static LerpingBossEvent boss(String name, BossEvent.BossBarColor color) {
        // Each boss gets a random id, full progress, the PROGRESS overlay, and all three flags
        // false.
        return new LerpingBossEvent(UUID.randomUUID(), Component.literal(name), 1.0F, color, BossEvent.BossBarOverlay.PROGRESS, false, false, false);
    }

    /** Runs the injected method at the tail of BossHealthOverlay.render, on a mixin instance holding the overlay's fields. */
    @SuppressWarnings("unchecked")
    private static List<GuiGraphics.Draw> renderTail(Minecraft minecraft, List<LerpingBossEvent> bosses) throws ReflectiveOperationException {
        BossHealthOverMixin overlay = new BossHealthOverMixin();
        // Both private fields are found by name, so renaming them in the mixin breaks this helper.
        Field mc = BossHealthOverMixin.class.getDeclaredField("minecraft"), events = BossHealthOverMixin.class.getDeclaredField("events");
        mc.setAccessible(true);
        events.setAccessible(true);
        mc.set(overlay, minecraft);
        // The events map is taken from the instance and filled in place. The row check below
        // relies on the bosses being visited in the order they are put.
        Map<UUID, LerpingBossEvent> shown = (Map<UUID, LerpingBossEvent>) events.get(overlay);
        bosses.forEach(b -> shown.put(b.getId(), b));
        GuiGraphics graphics = new GuiGraphics(minecraft, null);
        // The private method is looked up by its name and parameter types.
        Method tail = BossHealthOverMixin.class.getDeclaredMethod("displayBossbar", GuiGraphics.class, CallbackInfo.class);
        tail.setAccessible(true);
        // The CallbackInfo is named after render and is not cancellable.
        tail.invoke(overlay, graphics, new CallbackInfo("render", false));
        return graphics.draws;
    }

    @Test
    void framesOnlyTheSunflowerBossInAListedColourOnItsRow() throws ReflectiveOperationException {
        Minecraft minecraft = new Minecraft();
        // The scaled GUI width gives the horizontal centre for the expected frame.
        int w = minecraft.getWindow().getGuiScaledWidth();
        ResourceLocation frame = new ResourceLocation("humbledless_world", "textures/gui/spirit_bossbar_frame.png");
        // the third row's boss is framed; the plain-named one and the one in an unlisted colour are not
        List<GuiGraphics.Draw> draws = renderTail(minecraft, List.of(boss("Wither", BossEvent.BossBarColor.PURPLE),
                boss("\ud83c\udf3b Spirit", BossEvent.BossBarColor.BLUE), boss("\ud83c\udf3b Spirit of Humbledless", BossEvent.BossBarColor.GREEN)));
        // The third boss is row index 2: x = w/2 - 91, y = 12 + 2 * 19 - 2 = 48, size 183 by 9,
        // with an untinted white colour.
        assertEquals(List.of(new GuiGraphics.Draw("blit", frame, w / 2 - 91, 12 + 2 * 19 - 2, 183, 9, List.of(1f, 1f, 1f, 1f))), draws);
        // With no bosses, no frame is drawn.
        assertEquals(List.of(), renderTail(minecraft, List.of()));
    }
}
