// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER("master"), MUSIC("music"), RECORDS("record"), WEATHER("weather"), BLOCKS("block"), HOSTILE("hostile"), NEUTRAL("neutral"),
    PLAYERS("player"), AMBIENT("ambient"), VOICE("voice");

    private final String name;
    SoundSource(String name) { this.name = name; }
    public String getName() { return name; }
}
