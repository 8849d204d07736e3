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
     * Writes only positive values; zero or negative counters leave no tag, so a later read keeps
     * whatever PlayerManager already holds for that player.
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
     * getInt yields 0 for a missing tag, so the positive check also skips players saved without
     * these keys.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    public void readAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        UUID player = ((Player) (Object) this).getUUID();
        if (compound.getInt("timeSinceWentToHumbledless") > 0)
            PlayerManager.timeSinceWentToHumbledless.put(player, compound.getInt("timeSinceWentToHumbledless"));
        if (compound.getInt("greennessCause") > 0)
            PlayerManager.greennessCause.put(player, compound.getInt("greennessCause"));
    }
}
