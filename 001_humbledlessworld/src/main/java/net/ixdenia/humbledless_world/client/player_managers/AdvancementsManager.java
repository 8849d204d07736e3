/*
 * Grants one of this mod's advancements to a player on the server side. addAdvancement matches the
 * argument against the constants declared here and looks up the matching Advancement. It then
 * reads the player's progress for it and passes each criterion to m_135988_ when m_8193_ returns
 * false.
 */
package net.ixdenia.humbledless_world.client.player_managers;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class AdvancementsManager {
    /**
     * addAdvancement recognises an argument only when it is one of these exact instances.
     */
    public static final ResourceLocation HUMBLEDLESS_WORLD_ADV = new ResourceLocation("humbledless_world", "humbledless_world_adv");
    public static final ResourceLocation SPIRIT_OF_HUMBLEDLESS = new ResourceLocation("humbledless_world", "spirit_of_humbledless");
    public static final ResourceLocation TERRAQUARTZ_ALTAR_ADV = new ResourceLocation("humbledless_world", "terraquartz_altar_adv");
    public static final ResourceLocation PLANTERA_ADV = new ResourceLocation("humbledless_world", "plantera_adv");
    public static final ResourceLocation HAPHARADILLO_ADV = new ResourceLocation("humbledless_world", "hapharadillo_adv");
    public static final ResourceLocation SKY_GUARDIAN_ADV = new ResourceLocation("humbledless_world", "sky_guardian_adv");
    public static final ResourceLocation STARLIGHT_BLOCKCASTER = new ResourceLocation("humbledless_world", "starlight_blockcaster");
    public static final ResourceLocation RADIANT_BLOCKCASTER = new ResourceLocation("humbledless_world", "radiant_blockcaster");
    public static final ResourceLocation RADIANT_BLOCKCASTER_UPGRADE = new ResourceLocation("humbledless_world", "radiant_blockcaster_upgrade");

    /**
     * For a player that is not a ServerPlayer the call has no effect.
     */
    public static void addAdvancement(Player player, ResourceLocation location) {
        // This fallback is used when location matches none of the constants, and it is still
        // passed on to the lookup.
        ResourceLocation tmpLocation = new ResourceLocation("");
        // The chain compares with ==. A separately built new ResourceLocation("humbledless_world",
        // "plantera_adv") is equal to PLANTERA_ADV but not the same instance, so it ends at the
        // fallback.
        if (location == HUMBLEDLESS_WORLD_ADV)
            tmpLocation = HUMBLEDLESS_WORLD_ADV;
        else if (location == TERRAQUARTZ_ALTAR_ADV)
            tmpLocation = TERRAQUARTZ_ALTAR_ADV;
        else if (location == PLANTERA_ADV)
            tmpLocation = PLANTERA_ADV;
        else if (location == HAPHARADILLO_ADV)
            tmpLocation = HAPHARADILLO_ADV;
        else if (location == SKY_GUARDIAN_ADV)
            tmpLocation = SKY_GUARDIAN_ADV;
        else if (location == STARLIGHT_BLOCKCASTER)
            tmpLocation = STARLIGHT_BLOCKCASTER;
        else if (location == RADIANT_BLOCKCASTER)
            tmpLocation = RADIANT_BLOCKCASTER;
        else if (location == RADIANT_BLOCKCASTER_UPGRADE)
            tmpLocation = RADIANT_BLOCKCASTER_UPGRADE;
        else if (location == SPIRIT_OF_HUMBLEDLESS)
            tmpLocation = SPIRIT_OF_HUMBLEDLESS;

        if (player instanceof ServerPlayer) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            // The Advancement is looked up by tmpLocation through f_8924_, and this player's
            // progress for it comes from m_8960_.
            Advancement advancement = serverPlayer.f_8924_.m_129889_().m_136041_(tmpLocation);
            AdvancementProgress progress = serverPlayer.m_8960_().m_135996_(advancement);
            // When m_8193_ is true nothing is sent; otherwise every criterion name from m_8219_
            // goes to m_135988_ once.
            if (!progress.m_8193_()) {
                for (String criteria : progress.m_8219_()) {
                    serverPlayer.m_8960_().m_135988_(advancement, criteria);
                }
            }
        }
    }
}
