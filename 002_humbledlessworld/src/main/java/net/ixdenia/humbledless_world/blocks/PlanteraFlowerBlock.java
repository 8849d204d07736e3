package net.ixdenia.humbledless_world.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.ixdenia.humbledless_world.entities.alive.PlanteraEntity;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

/**
 * Flower that summons Plantera when a player walks into it; it has the mossy terragold's centred
 * 6 by 10 by 6 box.
 */
public class PlanteraFlowerBlock extends MossyTerragoldBlock {
    /**
     * This class has its own codec, so codec() yields this class rather than the parent.
     */
    public static final MapCodec<PlanteraFlowerBlock> CODEC = simpleCodec(PlanteraFlowerBlock::new);

    public PlanteraFlowerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only a player on the server side triggers the summon. Client copies and other entities
        // do nothing here.
        if (entity instanceof Player player && level instanceof ServerLevel serverLevel) {
            // The advancement is granted before anything is spawned, so the player still gets it
            // if a later step fails.
            AdvancementsManager.addAdvancement(player, AdvancementsManager.PLANTERA_ADV);
            // The flower is destroyed before the entity is added, so one flower yields at most one
            // Plantera.
            serverLevel.destroyBlock(pos, true);
            PlanteraEntity plantera = new PlanteraEntity(HumbledlessWorldEntities.PLANTERA.get(), serverLevel);
            // A random yaw from 0 up to, but not including, 360 degrees; the pitch stays 0.
            plantera.moveTo(pos, serverLevel.getRandom().nextFloat() * 360.0F, 0.0F);
            // Spawn setup uses the difficulty at the entity's own block position, marks it as
            // summoned, and passes no group data.
            plantera.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(plantera.blockPosition()), MobSpawnType.MOB_SUMMONED, null, null);
            // The entity enters the world only here, after its position and spawn setup are done.
            serverLevel.addFreshEntity(plantera);
        }
    }
}
