/*
 * Persists the player's HUMBLEDLESS_CAUSE attribute value under the "greenness" key of the player
 * save tag. After vanilla writes its save data the value is added, and after vanilla reads its
 * data the value is applied back to the attribute instance.
 */
package net.ixdenia.humbledless_world.client.mixin;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.ixdenia.humbledless_world.client.player_managers.overlays.GreennessBarOverlay;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stores greenness on player NBT using the player being saved or loaded.
 */
@Mixin(Player.class)
public class PlayerMixin {
    /**
     * <p>Saves greenness</br>Sets greenness</p>
     */

    @Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
    public void addAdditionalSaveData(CompoundTag tag, CallbackInfo callback) {
        Player self = (Player) (Object) this;
        // A player without the attribute instance, or with a value of zero or below, writes
        // nothing, so the key is absent from their tag.
        if (self.m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get())!=null&&self.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) > 0) {
            tag.m_128350_("greenness", (float) self.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()));
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    protected void readAdditionalSaveData(CompoundTag tag, CallbackInfo callback) {
        Player self = (Player) (Object) this;
        // Only a positive stored value is applied, and only when the instance exists; otherwise
        // the attribute is left as it is.
        if (tag.m_128457_("greenness") > 0.0F&&self.m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get())!=null) {
            Objects.requireNonNull(self.m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get())).m_22100_(tag.m_128457_("greenness"));
        }
    }
}
