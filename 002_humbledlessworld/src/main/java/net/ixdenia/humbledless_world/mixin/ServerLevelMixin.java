/*
 * Gives each ServerLevel its own MossyWandererSpawner and ticks it after the level's built-in
 * custom spawners have run, passing along the same enemy and friendly spawn flags.
 */
package net.ixdenia.humbledless_world.mixin;

import net.minecraft.server.level.ServerLevel;
import net.ixdenia.humbledless_world.entities.spawners.MossyWandererSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin {

    /**
     * Created together with the level object, so each ServerLevel holds a separate spawner
     * instance.
     */
    @Unique
    private final MossyWandererSpawner humbledless_world$wandererSpawner = new MossyWandererSpawner();

    @Shadow
    public abstract ServerLevel getLevel();

    @Inject(method = "tickCustomSpawners", at = @At(value = "RETURN"))
    private void tickSpawner(boolean spawnEnemies, boolean spawnFriendlies, CallbackInfo ci) {
        humbledless_world$wandererSpawner.tick(this.getLevel(), spawnEnemies, spawnFriendlies);
    }
}
