/*
 * Handles the terraquartz altar, a half-height block backed by TerraquartzAltarBlockEntity, which
 * holds the altar's inventory and carries out upgrades, crafts and boss checks. On the server,
 * right-clicks pick an action from what the player holds. A blockcaster or the soul stealer bow in
 * the main hand calls suitableToSpawnBoss or upgradeEvent. Any of nine off-hand/main-hand pairs
 * selects one recipe for craftingEvent. Left-clicking with the starlight blockcaster flips the
 * entity's upgrade mode, and both click paths share the timer field as a 60-tick cooldown.
 */
package net.ixdenia.humbledless_world.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ixdenia.humbledless_world.HumbledlessWorld;
import net.ixdenia.humbledless_world.blocks.blockentities.TerraquartzAltarBlockEntity;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TerraquartzAltarBlock extends BaseEntityBlock {
    public static final MapCodec<TerraquartzAltarBlock> CODEC = simpleCodec(TerraquartzAltarBlock::new);
    //здесь и далее кровавый костыль, чтоб когда ударяешь блоккастером не воспроизводился эффект 60 раз
    public int timer = 0;

    /**
     * The timer field is held by the block instance, which every altar in every world shares, so a
     * 60-tick cooldown started at one altar also blocks the others for that game tick window.
     */
    public TerraquartzAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Block.box works in sixteenths of a block, so 16 by 8 by 16 is the lower half of the
        // cell.
        return Block.box(0, 0, 0, 16, 8, 16);
    }

    /**
     * This is the left-click handler. On the server only, hitting the altar with the starlight
     * blockcaster in the main hand flips the block entity's isUpgradeMode and restarts the
     * cooldown. Further hits before the window ends leave the mode as it is.
     */
    @Override
    public void attack(BlockState state, Level level, BlockPos pos, Player player) {
        HumbledlessWorld.LOGGER.debug("onBlockClicked");
        if (level.getBlockEntity(pos) instanceof TerraquartzAltarBlockEntity altarBlockEntity) {
            // Compared against the level's game time, so the cooldown is measured on one clock
            // shared by every player.
            if (!level.isClientSide && player.getItemInHand(InteractionHand.MAIN_HAND).is(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()) && timer < level.getGameTime()) {
                altarBlockEntity.isUpgradeMode = !altarBlockEntity.isUpgradeMode;
                // Example: at game time 500 the timer becomes 560, and because the comparison is
                // strict the next toggle can happen only once game time reaches 561.
                timer = (int) (level.getGameTime() + 60);
            }
        }
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each altar position gets its own block entity, which is where the inventory and
        // isUpgradeMode live, unlike timer.
        return new TerraquartzAltarBlockEntity(pos, state);
    }

    /**
     * This is the right-click handler, and it always returns PASS, so the interaction then carries
     * on to the held item's own use. Nothing happens on the client, while sneaking, when the held
     * item is the altar's own item, or while the cooldown runs.
     */
    @Override
    public InteractionResult use(@NotNull BlockState state, Level worldIn, @NotNull BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        ItemStack heldItem = player.getItemInHand(handIn);
        if (worldIn.getBlockEntity(pos) instanceof TerraquartzAltarBlockEntity altarBlockEntity) {
            // The ServerLevel pattern both limits this to the server and supplies the level that
            // craftingEvent and suitableToSpawnBoss take.
            if (!player.isShiftKeyDown() && heldItem.getItem() != asItem() && worldIn instanceof ServerLevel level) {
                if (timer < worldIn.getGameTime()) {
                    // The altar advancement is granted on every click that passes the cooldown,
                    // before any item is checked.
                    AdvancementsManager.addAdvancement(player, AdvancementsManager.TERRAQUARTZ_ALTAR_ADV);
                    //чисто сделать чтоб работал спавн всех боссов
                    if (player.getItemInHand(InteractionHand.MAIN_HAND).is(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()) && timer < worldIn.getGameTime()) {
                        // Each of the three main-hand branches pushes timer ahead before it runs,
                        // so the later timer checks in this same click fail and at most one of
                        // them fires.
                        timer = (int) (worldIn.getGameTime() + 60);
                        altarBlockEntity.suitableToSpawnBoss(level, pos, player);
                    }
                    //апгрейд предмета в основной руке за указанные ингредиенты
                    if (player.getItemInHand(InteractionHand.MAIN_HAND).is(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()) && timer < worldIn.getGameTime()) {
                        timer = (int) (worldIn.getGameTime() + 60);
                        // The radiant upgrade advancement is granted before upgradeEvent runs,
                        // whatever that call does with the ingredients.
                        AdvancementsManager.addAdvancement(player, AdvancementsManager.RADIANT_BLOCKCASTER_UPGRADE);
                        // The ingredients are MOSSY_TERRAGOLD, HAPHARAROOM_FUNGUS and
                        // GUARDIAN_PULP, and the item to upgrade is passed as the main-hand stack
                        // itself.
                        altarBlockEntity.upgradeEvent(player, new ItemStack(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get()), new ItemStack(HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get()), new ItemStack(HumbledlessWorldItems.GUARDIAN_PULP.get()), player.getItemInHand(InteractionHand.MAIN_HAND));
                    }
                    if (player.getItemInHand(InteractionHand.MAIN_HAND).is(HumbledlessWorldItems.SOUL_STEALER_BOW.get()) && timer < worldIn.getGameTime()) {
                        timer = (int) (worldIn.getGameTime() + 60);
                        // The soul stealer bow takes TERRAQUARTZ_ESSENCE, STARLIGHT_GLINT and
                        // STARQUARTZ_SHARD, and unlike the radiant branch it grants no
                        // advancement.
                        altarBlockEntity.upgradeEvent(player, new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get()), new ItemStack(HumbledlessWorldItems.STARLIGHT_GLINT.get()), new ItemStack(HumbledlessWorldItems.STARQUARTZ_SHARD.get()), player.getItemInHand(InteractionHand.MAIN_HAND));
                    }
                    //чтоб можно было спарк и палку в блоккастер, как раз здесь работает крафт в обычный геймплей
                    if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get()) && player.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.STICK)) {
                        // In the two-ingredient form the arguments are the off-hand item, the
                        // main-hand item and then the result.
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get()), new ItemStack(Items.STICK), new ItemStack(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()));
                    } else if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(HumbledlessWorldItems.ENDERITE_NUGGET.get()) && player.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.GREEN_STAINED_GLASS)) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.ENDERITE_NUGGET.get()), new ItemStack(Items.GREEN_STAINED_GLASS), new ItemStack(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get()));
                    } else if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(HumbledlessWorldItems.ENDERITE_NUGGET.get()) && player.getItemBySlot(EquipmentSlot.MAINHAND).is(HumbledlessWorldItems.ENDERITE_NUGGET.get())) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.ENDERITE_NUGGET.get()), new ItemStack(HumbledlessWorldItems.ENDERITE_NUGGET.get()), new ItemStack(HumbledlessWorldItems.ENDERITE_INGOT.get()));
                    } else if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK.get().asItem()) && player.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.GOLD_NUGGET)) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK.get()), new ItemStack(Items.GOLD_NUGGET), new ItemStack(HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS.get()));
                    } else if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()) && player.getItemBySlot(EquipmentSlot.MAINHAND).is(HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get()) && player.getInventory().contains(HumbledlessWorldItems.STARLIGHT_GLINT.get().getDefaultInstance())) {
                        // In the three-ingredient form the third item only has to be somewhere in
                        // the inventory, checked with contains on its default stack. It is passed
                        // before the result.
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()), new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get()), new ItemStack(HumbledlessWorldItems.STARLIGHT_GLINT.get()), new ItemStack(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()));
                    } else if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()) && player.getItemBySlot(EquipmentSlot.MAINHAND).is(HumbledlessWorldItems.RADIANT_MEMBRANE.get()) && player.getInventory().contains(HumbledlessWorldItems.GUARDIAN_PULP.get().getDefaultInstance())) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()), new ItemStack(HumbledlessWorldItems.RADIANT_MEMBRANE.get()), new ItemStack(HumbledlessWorldItems.GUARDIAN_PULP.get()), new ItemStack(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()));
                    } else if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(Items.BOW) && player.getItemBySlot(EquipmentSlot.MAINHAND).is(HumbledlessWorldItems.ENDERITE_INGOT.get()) && player.getInventory().contains(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get().asItem().getDefaultInstance())) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(Items.BOW), new ItemStack(HumbledlessWorldItems.ENDERITE_INGOT.get()), new ItemStack(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get()), new ItemStack(HumbledlessWorldItems.SOUL_STEALER_BOW.get()));
                    } else if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(Items.ARROW) && player.getItemBySlot(EquipmentSlot.MAINHAND).is(HumbledlessWorldItems.ENDERITE_INGOT.get()) && player.getInventory().contains(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get().asItem().getDefaultInstance())) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(Items.ARROW), new ItemStack(HumbledlessWorldItems.ENDERITE_INGOT.get()), new ItemStack(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get()), new ItemStack(HumbledlessWorldItems.SOUL_STEALER_ARROW.get()));
                    } else if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().asItem()) && player.getItemBySlot(EquipmentSlot.MAINHAND).is(HumbledlessWorldItems.ENDERITE_INGOT.get()) && player.getInventory().contains(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get().asItem().getDefaultInstance())) {
                        altarBlockEntity.craftingEvent(player, level, pos, new ItemStack(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get()), new ItemStack(HumbledlessWorldItems.ENDERITE_INGOT.get()), new ItemStack(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get()), new ItemStack(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get()));
                    }
                    // The cooldown restarts after every click that got this far, even when no
                    // branch matched, so for the next 60 ticks right-clicks on any altar do
                    // nothing.
                    timer = (int) (worldIn.getGameTime() + 60);
                }
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // The contents are dropped before super.onRemove, which takes the block entity away once
        // the block changes, so they can still be read here. The cast shows the entity is a
        // container.
        BlockEntity blockEntity = worldIn.getBlockEntity(pos);
        if (blockEntity instanceof TerraquartzAltarBlockEntity) {
            Containers.dropContents(worldIn, pos, (TerraquartzAltarBlockEntity) blockEntity);
            // This tells nearby comparators that the signal read from this position has changed.
            worldIn.updateNeighbourForOutputSignal(pos, this);
        }
        super.onRemove(state, worldIn, pos, newState, isMoving);
    }
}
