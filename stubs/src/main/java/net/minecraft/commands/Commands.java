// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

/** The server's commands: each one performed is recorded (source and text), not parsed or run. */
public class Commands {
    public record Performed(CommandSourceStack source, String command) {}
    private final List<Performed> performed = new ArrayList<>();

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        performed.add(new Performed(source, command.startsWith("/") ? command.substring(1) : command));
    }
    public List<Performed> getPerformed() { return performed; }
}
