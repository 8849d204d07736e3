package net.ixdenia.humbledless_world.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.ixdenia.humbledless_world.client.player_managers.AdvancementsManager;
import net.ixdenia.humbledless_world.entities.SkyGuardianEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

public class GuardianFlowerBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.f_61408_;
    private final GuardianPlantBlock plant;

    public GuardianFlowerBlock(GuardianPlantBlock pPlant, BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.plant = pPlant;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, Integer.valueOf(0)));
    }

    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if (!pState.m_60710_(pLevel, pPos)) {
            pLevel.m_46961_(pPos, true);
        }

    }

    public boolean m_6724_(BlockState pState) {
        return pState.m_61143_(AGE) < 5;
    }

    /**
     * Grows only when the block above is air and below the build height. AGE 5 marks a dead flower
     * and never grows.
     */
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        BlockPos blockpos = pPos.m_7494_();
        if (pLevel.m_46859_(blockpos) && blockpos.m_123342_() < pLevel.m_151558_()) {
            int i = pState.m_61143_(AGE);
            if (i < 5 && ForgeHooks.onCropsGrowPre(pLevel, blockpos, pState, true)) {
                boolean flag = false;
                boolean flag1 = false;
                BlockState blockstate = pLevel.m_8055_(pPos.m_7495_());
                if (blockstate.m_60713_(HumbledlessWorldBlocks.HUMICE.get())) {
                    flag = true;
                } else if (blockstate.m_60713_(this.plant)) {
                    // This counts the stem blocks below the flower, stopping at 5. flag1 records
                    // that the stem stands on humice.
                    int j = 1;
                    for (int k = 0; k < 4; ++k) {
                        BlockState blockstate1 = pLevel.m_8055_(pPos.m_6625_(j + 1));
                        if (blockstate1.m_60713_(this.plant)) {
                            ++j;
                        } else {
                            if (blockstate1.m_60713_(HumbledlessWorldBlocks.HUMICE.get())) {
                                flag1 = true;
                            }
                            break;
                        }
                    }
                    // Short stems always grow up. Taller ones grow up only when the count beats a
                    // random 0..3, or 0..4 on humice, so tall stems seldom keep climbing.
                    if (j < 2 || j <= pRandom.m_188503_(flag1 ? 5 : 4)) {
                        flag = true;
                    }
                } else if (blockstate.m_60795_()) {
                    flag = true;
                }

                // Growing up turns this cell into stem and moves the flower one higher with the
                // same age. The cell two above must also be air.
                if (flag && allNeighborsEmpty(pLevel, blockpos, null) && pLevel.m_46859_(pPos.m_6630_(2))) {
                    pLevel.m_7731_(pPos, this.plant.getStateForPlacement(pLevel, pPos), 2);
                    this.placeGrownFlower(pLevel, blockpos, i);
                } else if (i < 4) {
                    int l = pRandom.m_188503_(4);
                    if (flag1) {
                        ++l;
                    }

                    boolean flag2 = false;

                    for (int i1 = 0; i1 < l; ++i1) {
                        Direction direction = Direction.Plane.HORIZONTAL.m_235690_(pRandom);
                        BlockPos blockpos1 = pPos.m_121945_(direction);
                        if (pLevel.m_46859_(blockpos1) && pLevel.m_46859_(blockpos1.m_7495_()) && allNeighborsEmpty(pLevel, blockpos1, direction.m_122424_())) {
                            // A branch needs air at its cell and below it, and no other horizontal
                            // neighbour except the way back to this flower.
                            this.placeGrownFlower(pLevel, blockpos1, i + 1);
                            flag2 = true;
                        }
                    }

                    if (flag2) {
                        pLevel.m_7731_(pPos, this.plant.getStateForPlacement(pLevel, pPos), 2);
                    } else {
                        this.placeDeadFlower(pLevel, pPos);
                    }
                } else {
                    this.placeDeadFlower(pLevel, pPos);
                }
                // The post hook fires with the original position and state, even after the flower
                // moved or died.
                ForgeHooks.onCropsGrowPost(pLevel, pPos, pState);
            }
        }
    }

    @Override
    public void m_6786_(LevelAccessor pLevel, BlockPos pPos, BlockState pState) {
        // Only dead flowers can spawn a guardian, with a 50% chance, one block above the destroyed
        // position.
        if (pState.m_61143_(AGE) == 5) {
            if (pLevel instanceof ServerLevel serverLevel && Math.random() > 0.5) {
                SkyGuardianEntity guardian = new SkyGuardianEntity(HumbledlessWorldEntities.SKY_GUARDIAN.get(), serverLevel);
                guardian.m_20219_(new Vec3(pPos.m_123341_(), pPos.m_123342_() + 1, pPos.m_123343_()));
                pLevel.m_7967_(guardian);
            }
        }
        super.m_6786_(pLevel, pPos, pState);
    }

    public void m_6256_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        AdvancementsManager.addAdvancement(pPlayer, AdvancementsManager.SKY_GUARDIAN_ADV);
    }

    private void placeGrownFlower(Level pLevel, BlockPos pPos, int pAge) {
        pLevel.m_7731_(pPos, this.m_49966_().m_61124_(AGE, Integer.valueOf(pAge)), 2);
        pLevel.m_46796_(1033, pPos, 0);
    }

    private void placeDeadFlower(Level pLevel, BlockPos pPos) {
        pLevel.m_7731_(pPos, this.m_49966_().m_61124_(AGE, Integer.valueOf(5)), 2);
        pLevel.m_46796_(1034, pPos, 0);
    }

    /**
     * A null pExcludingSide checks all four horizontal sides.
     */
    private static boolean allNeighborsEmpty(LevelReader pLevel, BlockPos pPos, @Nullable Direction pExcludingSide) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (direction != pExcludingSide && !pLevel.m_46859_(pPos.m_121945_(direction))) {
                return false;
            }
        }

        return true;
    }

    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        // Changes above never trigger a survival check. Other changes schedule one tick later, and
        // the tick handler breaks the flower if it fails.
        if (pDirection != Direction.UP && !pState.m_60710_(pLevel, pCurrentPos)) {
            pLevel.m_186460_(pCurrentPos, this, 1);
        }

        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    /**
     * The flower survives on the stem or humice. Over air it needs exactly one horizontal stem
     * neighbour and nothing else solid beside it.
     */
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockState blockstate = pLevel.m_8055_(pPos.m_7495_());
        if (!blockstate.m_60713_(this.plant) && !blockstate.m_60713_(HumbledlessWorldBlocks.HUMICE.get())) {
            if (!blockstate.m_60795_()) {
                return false;
            } else {
                boolean flag = false;

                for (Direction direction : Direction.Plane.HORIZONTAL) {
                    BlockState blockstate1 = pLevel.m_8055_(pPos.m_121945_(direction));
                    if (blockstate1.m_60713_(this.plant)) {
                        if (flag) {
                            return false;
                        }

                        flag = true;
                    } else if (!blockstate1.m_60795_()) {
                        return false;
                    }
                }

                return flag;
            }
        } else {
            return true;
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(AGE);
    }

    public static void generatePlant(LevelAccessor pLevel, BlockPos pPos, RandomSource pRandom, int pScale) {
        pLevel.m_7731_(pPos, ((GuardianPlantBlock) HumbledlessWorldBlocks.GUARDIAN_PLANT.get()).getStateForPlacement(pLevel, pPos),2);
        growTreeRecursive(pLevel, pPos, pRandom, pPos, pScale, 0);
    }

    /**
     * Grows one stem segment upward, then branches sideways up to four levels deep. The trunk gets
     * one extra segment, 2 to 5 instead of 1 to 4, and one extra branch roll, 1 to 4.
     */
    private static void growTreeRecursive(LevelAccessor pLevel, BlockPos pPos, RandomSource pRandom, BlockPos pStartPos, int pScale, int pAge) {
        GuardianPlantBlock chorusplantblock = (GuardianPlantBlock) HumbledlessWorldBlocks.GUARDIAN_PLANT.get();
        int i = pRandom.m_188503_(4) + 1;
        if (pAge == 0) {
            ++i;
        }

        for (int j = 0; j < i; ++j) {
            BlockPos blockpos = pPos.m_6630_(j + 1);
            // The stem stops at the first segment with a solid horizontal neighbour, so a branch
            // can end short of its rolled height.
            if (!allNeighborsEmpty(pLevel, blockpos, null)) {
                return;
            }
            pLevel.m_7731_(blockpos, chorusplantblock.getStateForPlacement(pLevel, blockpos), 2);
            pLevel.m_7731_(blockpos.m_7495_(), chorusplantblock.getStateForPlacement(pLevel, blockpos.m_7495_()), 2);
        }

        boolean flag = false;
        if (pAge < 4) {
            int l = pRandom.m_188503_(4);
            if (pAge == 0) {
                ++l;
            }

            for (int k = 0; k < l; ++k) {
                Direction direction = Direction.Plane.HORIZONTAL.m_235690_(pRandom);
                BlockPos blockpos1 = pPos.m_6630_(i).m_121945_(direction);
                // Branches stay strictly within pScale of the start column on x and z. With pScale
                // 8 the offsets run -7..7.
                if (Math.abs(blockpos1.m_123341_() - pStartPos.m_123341_()) < pScale && Math.abs(blockpos1.m_123343_() - pStartPos.m_123343_()) < pScale && pLevel.m_46859_(blockpos1) && pLevel.m_46859_(blockpos1.m_7495_()) && allNeighborsEmpty(pLevel, blockpos1, direction.m_122424_())) {
                    flag = true;
                    pLevel.m_7731_(blockpos1, chorusplantblock.getStateForPlacement(pLevel, blockpos1), 2);
                    // This also sets the block back toward the parent, so the stem gets its new
                    // horizontal connection.
                    pLevel.m_7731_(blockpos1.m_121945_(direction.m_122424_()), chorusplantblock.getStateForPlacement(pLevel, blockpos1.m_121945_(direction.m_122424_())), 2);
                    growTreeRecursive(pLevel, blockpos1, pRandom, pStartPos, pScale, pAge + 1);
                }
            }
        }

        // A branch that spawned no children is capped with a dead flower, AGE 5, at its top.
        if (!flag) {
            pLevel.m_7731_(pPos.m_6630_(i), HumbledlessWorldBlocks.GUARDIAN_FLOWER.get().m_49966_().m_61124_(AGE, Integer.valueOf(5)), 2);
        }
    }

    public void m_5581_(Level pLevel, BlockState pState, BlockHitResult pHit, Projectile pProjectile) {
        BlockPos blockpos = pHit.m_82425_();
        if (!pLevel.f_46443_ && pProjectile.m_142265_(pLevel, blockpos) && pProjectile.m_6095_().m_204039_(EntityTypeTags.f_13124_)) {
            pLevel.m_46953_(blockpos, true, pProjectile);
        }
    }
}
