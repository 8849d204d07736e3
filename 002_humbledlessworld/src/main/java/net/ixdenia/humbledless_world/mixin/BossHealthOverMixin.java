/*
 * Draws extra boss bar content after vanilla BossHealthOverlay.render finishes. It hands the
 * overlay's own Minecraft instance and its UUID-keyed map of boss events to
 * BossHealthOverlayHooks.render.
 */
package net.ixdenia.humbledless_world.mixin;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.ixdenia.humbledless_world.client.overlays.BossHealthOverlayHooks;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BossHealthOverlay.class)
public class BossHealthOverMixin {
    @Final
    @Shadow
    private Minecraft minecraft;
    @Final
    @Shadow
    final Map<UUID, LerpingBossEvent> events = Maps.newLinkedHashMap();

    @Inject(method = "render", at = @At(value = "TAIL"))
    private void displayBossbar(GuiGraphics graphics, CallbackInfo callback) {
        // Because this runs at the tail, whatever the hook draws is issued after the vanilla bars.
        BossHealthOverlayHooks.render(this.minecraft, this.events, graphics);
    }
}
