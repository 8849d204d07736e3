/*
 * Implements a flower aged 0 to 5 that climbs and branches from a stem of GuardianPlantBlock
 * blocks. On each random tick below age 5, the flower does one of three things: it moves up a
 * block and leaves stem behind, it sprouts older flowers to the sides, or it turns into the age-5
 * dead form, which no longer ticks. canSurvive, updateShape and tick work together to break the
 * flower once it loses its support. generatePlant builds a whole plant at once by recursion.
 * Breaking a dead flower can spawn a sky guardian, and hitting any flower grants an advancement.
 */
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
import net.neoforged.neoforge.common.CommonHooks;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.entities.alive.SkyGuardianEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

public class GuardianFlowerBlock extends Block {
    /**
     * Age 5 marks a dead flower. isRandomlyTicking turns off random ticks for it, and destroy
     * spawns a guardian only from it.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_5;
    /**
     * Stem block left behind when the flower rises or branches. It is also one of the two blocks
     * canSurvive accepts underneath.
     */
    private final GuardianPlantBlock plant;

    public GuardianFlowerBlock(GuardianPlantBlock pPlant, BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.plant = pPlant;
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, Integer.valueOf(0)));
    }

    /**
     * Runs from the one-tick check that updateShape schedules. A flower that can no longer stand
     * is broken with drops.
     */
    public void tick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if (!pState.canSurvive(pLevel, pPos)) {
            pLevel.destroyBlock(pPos, true);
        }

    }

    public boolean isRandomlyTicking(BlockState pState) {
        return pState.getValue(AGE) < 5;
    }

    public void randomTick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        BlockPos abovePos = pPos.above();
        // Growth needs free space directly above, below the build limit, even when the flower
        // would only branch sideways.
        if (pLevel.isEmptyBlock(abovePos) && abovePos.getY() < pLevel.getMaxBuildHeight()) {
            int age = pState.getValue(AGE);
            // Event listeners can cancel growth through this hook; true is the answer given when
            // nothing objects.
            if (age < 5 && CommonHooks.onCropsGrowPre(pLevel, abovePos, pState, true)) {
                boolean canGrowUp = false;
                // Set only when a stem below the flower rests on humice, not when the flower sits
                // on humice itself. It raises both the chance of rising and the branch count.
                boolean onHumice = false;
                BlockState belowState = pLevel.getBlockState(pPos.below());
                if (belowState.is(HumbledlessWorldBlocks.HUMICE.get())) {
                    canGrowUp = true;
                } else if (belowState.is(this.plant)) {
                    // This counts the stem blocks below the flower, stopping at 5. onHumice records
                    // that the stem stands on humice.
                    int stemHeight = 1;
                    for (int k = 0; k < 4; ++k) {
                        BlockState lowerState = pLevel.getBlockState(pPos.below(stemHeight + 1));
                        if (lowerState.is(this.plant)) {
                            ++stemHeight;
                        } else {
                            if (lowerState.is(HumbledlessWorldBlocks.HUMICE.get())) {
                                onHumice = true;
                            }
                            break;
                        }
                    }
                    // A stem of 1 always lets the flower rise. A stem of 3 on humice rises when
                    // nextInt(5) returns 3 or 4, a 2 in 5 chance; elsewhere nextInt(4) must return
                    // 3, a 1 in 4 chance. A stem of 5 never rises.
                    if (stemHeight < 2 || stemHeight <= pRandom.nextInt(onHumice ? 5 : 4)) {
                        canGrowUp = true;
                    }
                } else if (belowState.isAir()) {
                    // Air below means this flower is a side branch resting against a neighbouring
                    // stem, which canSurvive allows.
                    canGrowUp = true;
                }

                // Rising also needs the new spot's four horizontal neighbours and the block two
                // above to be empty. The current spot becomes stem, and the flower keeps its age.
                if (canGrowUp && allNeighborsEmpty(pLevel, abovePos, null) && pLevel.isEmptyBlock(pPos.above(2))) {
                    pLevel.setBlock(pPos, this.plant.getStateForPlacement(pLevel, pPos), 2);
                    this.placeGrownFlower(pLevel, abovePos, age);
                } else if (age < 4) {
                    // Makes 0 to 3 attempts, or up to 4 on a humice-rooted stem. Each attempt
                    // picks a random direction, so a repeat may target a spot an earlier attempt
                    // already filled, and then it fails.
                    int branchCount = pRandom.nextInt(4);
                    if (onHumice) {
                        ++branchCount;
                    }

                    boolean branched = false;

                    for (int attempt = 0; attempt < branchCount; ++attempt) {
                        Direction direction = Direction.Plane.HORIZONTAL.getRandomDirection(pRandom);
                        BlockPos branchPos = pPos.relative(direction);
                        // A branch needs an empty spot with air under it, and empty neighbours
                        // except on the side facing back toward this flower.
                        if (pLevel.isEmptyBlock(branchPos) && pLevel.isEmptyBlock(branchPos.below()) && allNeighborsEmpty(pLevel, branchPos, direction.getOpposite())) {
                            // Branches are one age older, so after a few generations a flower can
                            // only rise or die.
                            this.placeGrownFlower(pLevel, branchPos, age + 1);
                            branched = true;
                        }
                    }

                    // With at least one branch, this spot becomes the stem that joins them; with
                    // none, the flower dies.
                    if (branched) {
                        pLevel.setBlock(pPos, this.plant.getStateForPlacement(pLevel, pPos), 2);
                    } else {
                        this.placeDeadFlower(pLevel, pPos);
                    }
                } else {
                    // A flower of age 4 that cannot rise has no branching left and dies.
                    this.placeDeadFlower(pLevel, pPos);
                }
                // Called after every outcome, with the state from before the change.
                CommonHooks.onCropsGrowPost(pLevel, pPos, pState);
            }
        }
    }

    /**
     * Only a dead flower on the server spawns a guardian, and only on a 50 percent roll. The
     * guardian appears at the block's minimum corner raised by one, and the usual break still
     * follows.
     */
    @Override
    public void destroy(LevelAccessor pLevel, BlockPos pPos, BlockState pState) {
        if (pState.getValue(AGE) == 5) {
            if (pLevel instanceof ServerLevel serverLevel && Math.random() > 0.5) {
                SkyGuardianEntity guardian = new SkyGuardianEntity(HumbledlessWorldEntities.SKY_GUARDIAN.get(), serverLevel);
                guardian.moveTo(new Vec3(pPos.getX(), pPos.getY() + 1, pPos.getZ()));
                pLevel.addFreshEntity(guardian);
            }
        }
        super.destroy(pLevel, pPos, pState);
    }

    /**
     * Left-clicking the flower in any state grants the sky guardian advancement to that player.
     */
    public void attack(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        AdvancementsManager.addAdvancement(pPlayer, AdvancementsManager.SKY_GUARDIAN_ADV);
    }

    /**
     * Flag 2 sends the change to clients without neighbour updates. This moves the flower up with
     * its age unchanged, and it also places branches one age older.
     */
    private void placeGrownFlower(Level pLevel, BlockPos pPos, int pAge) {
        pLevel.setBlock(pPos, this.defaultBlockState().setValue(AGE, Integer.valueOf(pAge)), 2);
        pLevel.levelEvent(1033, pPos, 0);
    }

    /**
     * Fixes age 5, which stops random ticks for this spot.
     */
    private void placeDeadFlower(Level pLevel, BlockPos pPos) {
        pLevel.setBlock(pPos, this.defaultBlockState().setValue(AGE, Integer.valueOf(5)), 2);
        pLevel.levelEvent(1034, pPos, 0);
    }

    /**
     * Checks the four horizontal sides of pPos. A null side excludes none of them.
     */
    private static boolean allNeighborsEmpty(LevelReader pLevel, BlockPos pPos, @Nullable Direction pExcludingSide) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (direction != pExcludingSide && !pLevel.isEmptyBlock(pPos.relative(direction))) {
                return false;
            }
        }

        return true;
    }

    public BlockState updateShape(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        // Changes from above are ignored. Any other change that leaves the flower unsupported
        // schedules a check one tick later instead of breaking it during the update.
        if (pDirection != Direction.UP && !pState.canSurvive(pLevel, pCurrentPos)) {
            pLevel.scheduleTick(pCurrentPos, this, 1);
        }

        return super.updateShape(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    /**
     * A stem or humice below is enough. With air below, exactly one horizontal neighbour must be
     * stem and the rest air; two stem neighbours, or any other block beside it, fail. Any other
     * block below fails.
     */
    public boolean canSurvive(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockState belowState = pLevel.getBlockState(pPos.below());
        if (!belowState.is(this.plant) && !belowState.is(HumbledlessWorldBlocks.HUMICE.get())) {
            if (!belowState.isAir()) {
                return false;
            } else {
                boolean hasStem = false;

                for (Direction direction : Direction.Plane.HORIZONTAL) {
                    BlockState sideState = pLevel.getBlockState(pPos.relative(direction));
                    if (sideState.is(this.plant)) {
                        if (hasStem) {
                            return false;
                        }

                        hasStem = true;
                    } else if (!sideState.isAir()) {
                        return false;
                    }
                }

                return hasStem;
            }
        } else {
            return true;
        }
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(AGE);
    }

    /**
     * Places the root stem at pPos and grows from it. pScale bounds the spread, keeping branches
     * within pScale - 1 blocks of the root in X and Z.
     */
    public static void generatePlant(LevelAccessor pLevel, BlockPos pPos, RandomSource pRandom, int pScale) {
        pLevel.setBlock(pPos, ((GuardianPlantBlock) HumbledlessWorldBlocks.GUARDIAN_PLANT.get()).getStateForPlacement(pLevel, pPos),2);
        growTreeRecursive(pLevel, pPos, pRandom, pPos, pScale, 0);
    }

    private static void growTreeRecursive(LevelAccessor pLevel, BlockPos pPos, RandomSource pRandom, BlockPos pStartPos, int pScale, int pAge) {
        GuardianPlantBlock chorusplantblock = (GuardianPlantBlock) HumbledlessWorldBlocks.GUARDIAN_PLANT.get();
        // Stems are 1 to 4 blocks tall, or 2 to 5 at the root.
        int stemHeight = pRandom.nextInt(4) + 1;
        if (pAge == 0) {
            ++stemHeight;
        }

        for (int j = 0; j < stemHeight; ++j) {
            BlockPos stemPos = pPos.above(j + 1);
            // A crowded spot ends this branch at once, with bare stem and no flower.
            if (!allNeighborsEmpty(pLevel, stemPos, null)) {
                return;
            }
            pLevel.setBlock(stemPos, chorusplantblock.getStateForPlacement(pLevel, stemPos), 2);
            // The block below is placed again so that its state is computed with the new stem
            // above it.
            pLevel.setBlock(stemPos.below(), chorusplantblock.getStateForPlacement(pLevel, stemPos.below()), 2);
        }

        boolean branched = false;
        if (pAge < 4) {
            // The root gets 1 to 4 attempts and deeper levels 0 to 3. Age 4 never branches, which
            // limits the recursion to four levels below the root.
            int branchCount = pRandom.nextInt(4);
            if (pAge == 0) {
                ++branchCount;
            }

            for (int k = 0; k < branchCount; ++k) {
                Direction direction = Direction.Plane.HORIZONTAL.getRandomDirection(pRandom);
                BlockPos branchPos = pPos.above(stemHeight).relative(direction);
                if (Math.abs(branchPos.getX() - pStartPos.getX()) < pScale && Math.abs(branchPos.getZ() - pStartPos.getZ()) < pScale && pLevel.isEmptyBlock(branchPos) && pLevel.isEmptyBlock(branchPos.below()) && allNeighborsEmpty(pLevel, branchPos, direction.getOpposite())) {
                    branched = true;
                    pLevel.setBlock(branchPos, chorusplantblock.getStateForPlacement(pLevel, branchPos), 2);
                    // The stem top behind the branch is placed again so that its state takes the
                    // new side branch into account.
                    pLevel.setBlock(branchPos.relative(direction.getOpposite()), chorusplantblock.getStateForPlacement(pLevel, branchPos.relative(direction.getOpposite())), 2);
                    growTreeRecursive(pLevel, branchPos, pRandom, pStartPos, pScale, pAge + 1);
                }
            }
        }

        // A branch end with no offshoots is capped with a dead flower, which will not grow
        // further.
        if (!branched) {
            pLevel.setBlock(pPos.above(stemHeight), HumbledlessWorldBlocks.GUARDIAN_FLOWER.get().defaultBlockState().setValue(AGE, Integer.valueOf(5)), 2);
        }
    }

    public void onProjectileHit(Level pLevel, BlockState pState, BlockHitResult pHit, Projectile pProjectile) {
        BlockPos blockpos = pHit.getBlockPos();
        // Only on the server, and only for projectiles that may interact there and are tagged as
        // impact projectiles, the flower breaks with drops credited to the projectile.
        if (!pLevel.isClientSide && pProjectile.mayInteract(pLevel, blockpos) && pProjectile.getType().is(EntityTypeTags.IMPACT_PROJECTILES)) {
            pLevel.destroyBlock(blockpos, true, pProjectile);
        }
    }
}
