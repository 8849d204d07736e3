// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.gui.overlay.IGuiOverlay;

/** Keeps the registered overlays by id, in drawing order (getOrderedOverlays). */
public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
    private final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();
    private final List<ResourceLocation> order = new ArrayList<>();

    public RegisterGuiOverlaysEvent() {}

    public void registerAboveAll(ResourceLocation id, IGuiOverlay overlay) { register(id, overlay); order.add(id); }

    private void register(ResourceLocation id, IGuiOverlay overlay) {
        // A repeated id throws IllegalStateException here; NeoForge rejects it with
        // IllegalArgumentException.
        if (overlays.putIfAbsent(id, overlay) != null) throw new IllegalStateException("Overlay already registered: " + id);
    }

    public Map<ResourceLocation, IGuiOverlay> getOverlays() { return overlays; }
}
