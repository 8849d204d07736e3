/*
 * Every 1200 to 2380 ticks it tries, once for each non-spectating player, to place a mossy
 * wanderer 10 to 17 blocks above them and within 10 blocks horizontally. Each attempt is gated by
 * sky brightness, the player's sky exposure, local difficulty and a per-player counter kept in
 * PlayerManager. A successful spawn resets that player's counter and shows them an action-bar
 * message, and tick returns how many spawned on this call.
 */
package net.ixdenia.humbledless_world.entities.spawners;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.ixdenia.humbledless_world.entities.alive.MossyWanderer;
import net.ixdenia.humbledless_world.events.PlayerManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

public class MossyWandererSpawner implements CustomSpawner {
    /**
     * Countdown in ticks; it starts at 0, so the first call already makes an attempt.
     */
    private int nextTick;

    @Override
    public int tick(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies) {
        // No attempts are made while hostile spawning is off, and the countdown does not advance
        // then.
        if (!spawnEnemies) {
            return 0;
        } else {
            RandomSource randomsource = level.random;
            --this.nextTick;
            if (this.nextTick > 0) {
                return 0;
            } else {
                // (60 + 0..59) seconds times 20 gives 1200 to 2380 ticks, added to the current
                // value rather than assigned.
                this.nextTick += (60 + randomsource.nextInt(60)) * 20;
                // A sky darkening of 7 or more skips the attempt, and the cycle that was just
                // rescheduled is still used up.
                if (level.getSkyDarken() >= 7) {
                    return 0;
                } else {
                    int spawnedCount = 0;
                    for (ServerPlayer serverplayer : level.players()) {
                        if (!serverplayer.isSpectator()) {
                            BlockPos playerPos = serverplayer.blockPosition();
                            // Without skylight any position qualifies; otherwise the player must
                            // be at or above sea level under open sky.
                            if (!level.dimensionType().hasSkyLight() || playerPos.getY() >= level.getSeaLevel() && level.canSeeSky(playerPos)) {
                                DifficultyInstance difficultyinstance = level.getCurrentDifficultyAt(playerPos);
                                // The threshold is random in [0, 3), so higher local difficulty
                                // passes more often.
                                if (difficultyinstance.isHarderThan(randomsource.nextFloat() * 3.0F)) {
                                    // the longer since the last visit, the more likely a spawn
                                    int timeIt = Mth.clamp(PlayerManager.timeSinceWentToHumbledless.getOrDefault(serverplayer.getUUID(), 0), 1, Integer.MAX_VALUE);
                                    // A counter of 24000 or less can never pass; at 48000 about
                                    // half the draws pass. An unknown player reads 0, is clamped
                                    // to 1, and nextInt(1) returns 0, so the check fails.
                                    if (randomsource.nextInt(timeIt) >= 24000) {
                                        // Offsets are 10 to 17 blocks up and -10 to +10 on each
                                        // horizontal axis.
                                        BlockPos spawnPos = playerPos.above(10 + randomsource.nextInt(8)).east(-10 + randomsource.nextInt(21)).south(-10 + randomsource.nextInt(21));
                                        BlockState blockstate = level.getBlockState(spawnPos);
                                        FluidState fluidstate = level.getFluidState(spawnPos);
                                        if (NaturalSpawner.isValidEmptySpawnBlock(level, spawnPos, blockstate, fluidstate, HumbledlessWorldEntities.MOSSY_WANDERER.get())) {
                                            SpawnGroupData spawnGroupData = null;
                                            MossyWanderer mossyWanderer = HumbledlessWorldEntities.MOSSY_WANDERER.get().create(level);
                                            if (mossyWanderer != null) {
                                                mossyWanderer.moveTo(spawnPos, 0.0F, 0.0F);
                                                // The spawn is finalized as NATURAL, and no earlier
                                                // group data is passed in.
                                                spawnGroupData = mossyWanderer.finalizeSpawn(level, difficultyinstance, MobSpawnType.NATURAL, spawnGroupData, null);
                                                level.addFreshEntityWithPassengers(mossyWanderer);
                                                // Resetting the player's counter makes further spawns
                                                // near them impossible until it climbs past 24000 again.
                                                PlayerManager.timeSinceWentToHumbledless.put(serverplayer.getUUID(), 0);
                                                // Passing true shows the message on the action bar
                                                // instead of in chat.
                                                if (serverplayer != null && !serverplayer.isSpectator()) {
                                                    serverplayer.displayClientMessage(Component.translatable("trader.humbledless_world.mossy_wanderer.appeared"), true);
                                                }
                                                ++spawnedCount;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Counts only wanderers actually added this call, at most one for each player.
                    return spawnedCount;
                }
            }
        }
    }
}
