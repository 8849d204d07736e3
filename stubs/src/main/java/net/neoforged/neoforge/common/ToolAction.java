// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** An action a tool can perform; one instance per name. */
public final class ToolAction {
    private static final Map<String, ToolAction> ACTIONS = new ConcurrentHashMap<>();
    private final String name;

    private ToolAction(String name) { this.name = name; }
    public static ToolAction get(String name) { return ACTIONS.computeIfAbsent(name, ToolAction::new); }
    public String name() { return name; }
    @Override public String toString() { return "ToolAction[" + name + "]"; }
}
