package net.ixdenia.humbledless_world.mixin;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.ixdenia.humbledless_world.events.PlayerManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Persists the player's two PlayerManager counters in the player's save data.
 */
@Mixin(Player.class)
public class PlayerMixin {

    /**
     * Writes only positive values; zero or negative counters leave no tag, which a later read
     * takes as zero.
     */
    @Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
    public void addAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        UUID player = ((Player) (Object) this).getUUID();
        if (PlayerManager.timeSinceWentToHumbledless.getOrDefault(player, 0) > 0)
            compound.putInt("timeSinceWentToHumbledless", PlayerManager.timeSinceWentToHumbledless.get(player));
        if (PlayerManager.greennessCause.getOrDefault(player, 0) > 0)
            compound.putInt("greennessCause", PlayerManager.greennessCause.get(player));
    }


    /**
     * getInt yields 0 for a missing tag, so players saved without these keys read as zero rather
     * than keeping a value from before the load.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    public void readAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        UUID player = ((Player) (Object) this).getUUID();
        PlayerManager.timeSinceWentToHumbledless.put(player, compound.getInt("timeSinceWentToHumbledless"));
        PlayerManager.greennessCause.put(player, compound.getInt("greennessCause"));
    }
}
