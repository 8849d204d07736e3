// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    /** A source that ignores what it is told. */
    CommandSource NULL = message -> { };

    void sendSystemMessage(Component message);
}
