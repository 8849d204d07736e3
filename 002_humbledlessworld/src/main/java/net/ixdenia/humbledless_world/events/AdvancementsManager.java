/*
 * Grants a fixed set of this mod's advancements to players on the server side. addAdvancement
 * checks the requested id against a static whitelist and the player's type, then hands off to
 * awardAdvancement. awardAdvancement finds the advancement among the server's loaded ones and
 * completes it by awarding each criterion still outstanding. A finished advancement is left
 * untouched, so repeated calls for the same player and id change nothing.
 */
package net.ixdenia.humbledless_world.events;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class AdvancementsManager {
    /**
     * Whitelist of grantable ids; each key maps to itself, so the lookup only tests membership and
     * returns the same id. An id missing here is ignored by addAdvancement.
     */
    private static final Map<ResourceLocation, ResourceLocation> ADVANCEMENT_MAP = new HashMap<>();
    /**
     * Ids in the humbledless_world namespace; each must name an advancement the server has loaded,
     * or awardAdvancement throws.
     */
    public static final ResourceLocation HUMBLEDLESS_WORLD_ADV = new ResourceLocation("humbledless_world", "humbledless_world_adv");
    public static final ResourceLocation SPIRIT_OF_HUMBLEDLESS = new ResourceLocation("humbledless_world", "spirit_of_humbledless");
    public static final ResourceLocation SPIRIT_OF_HUMBLEDLESS_ADVANCED = new ResourceLocation("humbledless_world", "spirit_of_humbledless_advanced");
    public static final ResourceLocation TERRAQUARTZ_ALTAR_ADV = new ResourceLocation("humbledless_world", "terraquartz_altar_adv");
    public static final ResourceLocation PLANTERA_ADV = new ResourceLocation("humbledless_world", "plantera_adv");
    public static final ResourceLocation HAPHARADILLO_ADV = new ResourceLocation("humbledless_world", "hapharadillo_adv");
    public static final ResourceLocation SKY_GUARDIAN_ADV = new ResourceLocation("humbledless_world", "sky_guardian_adv");
    public static final ResourceLocation STARLIGHT_BLOCKCASTER = new ResourceLocation("humbledless_world", "starlight_blockcaster");
    public static final ResourceLocation RADIANT_BLOCKCASTER = new ResourceLocation("humbledless_world", "radiant_blockcaster");
    public static final ResourceLocation RADIANT_BLOCKCASTER_UPGRADE = new ResourceLocation("humbledless_world", "radiant_blockcaster_upgrade");

    static {
        // Добавляем соответствия ResourceLocation к ResourceLocation
        ADVANCEMENT_MAP.put(HUMBLEDLESS_WORLD_ADV, HUMBLEDLESS_WORLD_ADV);
        ADVANCEMENT_MAP.put(SPIRIT_OF_HUMBLEDLESS, SPIRIT_OF_HUMBLEDLESS);
        ADVANCEMENT_MAP.put(SPIRIT_OF_HUMBLEDLESS_ADVANCED, SPIRIT_OF_HUMBLEDLESS_ADVANCED);
        ADVANCEMENT_MAP.put(TERRAQUARTZ_ALTAR_ADV, TERRAQUARTZ_ALTAR_ADV);
        ADVANCEMENT_MAP.put(PLANTERA_ADV, PLANTERA_ADV);
        ADVANCEMENT_MAP.put(HAPHARADILLO_ADV, HAPHARADILLO_ADV);
        ADVANCEMENT_MAP.put(SKY_GUARDIAN_ADV, SKY_GUARDIAN_ADV);
        ADVANCEMENT_MAP.put(STARLIGHT_BLOCKCASTER, STARLIGHT_BLOCKCASTER);
        ADVANCEMENT_MAP.put(RADIANT_BLOCKCASTER, RADIANT_BLOCKCASTER);
        ADVANCEMENT_MAP.put(RADIANT_BLOCKCASTER_UPGRADE, RADIANT_BLOCKCASTER_UPGRADE);
    }

    public static void addAdvancement(Player player, ResourceLocation location) {
        ResourceLocation advancement = ADVANCEMENT_MAP.get(location);
        // A null from the map means the id was never put in the whitelist, and the call does
        // nothing.
        if (advancement != null) {
            // Only a ServerPlayer holds server-side advancement data, so a client-side player is
            // dropped with no effect.
            if (player instanceof ServerPlayer serverPlayer) {
                awardAdvancement(serverPlayer, advancement);
            }
        }
    }

    private static void awardAdvancement(ServerPlayer player, ResourceLocation advancementLocation) {
        AdvancementHolder advancement = player.server.getAdvancements().get(advancementLocation);
        // requireNonNull turns an id the server has not loaded into a NullPointerException rather
        // than a silent no-op.
        AdvancementProgress progress = player.getAdvancements().getOrStartProgress(Objects.requireNonNull(advancement));
        // For an advancement with criteria a and b where a is already met, the loop awards only b,
        // which completes it.
        if (!progress.isDone()) {
            for (String criteria : progress.getRemainingCriteria()) {
                player.getAdvancements().award(advancement, criteria);
            }
        }
    }
}
