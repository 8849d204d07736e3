// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        if (base == Difficulty.PEACEFUL) { effectiveDifficulty = 0; return; }
        float f = 0.75F + Math.max(0, Math.min(1, (levelTime - 72000.0F) / 1440000.0F)) * 0.25F;
        // The game caps the moon share at the time share and halves this sum on Easy.
        float f1 = Math.max(0, Math.min(1, chunkInhabitedTime / 3600000.0F)) + Math.max(0, Math.min(1, moonBrightness)) * 0.25F;
        effectiveDifficulty = base.getId() * (f + (base == Difficulty.HARD ? f1 : f1 * 0.75F));
    }
    public Difficulty getDifficulty() { return base; }
    public boolean isHarderThan(float f) { return effectiveDifficulty > f; }
}
