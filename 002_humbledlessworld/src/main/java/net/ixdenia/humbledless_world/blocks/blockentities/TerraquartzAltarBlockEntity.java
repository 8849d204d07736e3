/*
 * Runs the terraquartz altar: it keeps one item for saving and client sync, carries out timed
 * crafting and instant upgrade events that take ingredients from the player, and checks nearby
 * absorbers to summon a boss. A craft stores the result in item and the first two ingredients in
 * itemStack. A task queued 60 later clears them and drops the result. No face allows automated
 * access, so the stored item changes only through these methods and the Container calls.
 */
package net.ixdenia.humbledless_world.blocks.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ixdenia.humbledless_world.HumbledlessWorld;
import net.ixdenia.humbledless_world.blocks.TerraquartzAbsorberBlock;
import net.ixdenia.humbledless_world.entities.alive.SpiritOfHumbledlessEntity;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.events.PlayerManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlockEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TerraquartzAltarBlockEntity extends BlockEntity implements WorldlyContainer {
    public boolean isUpgradeMode = false;
    public ItemStack item = ItemStack.EMPTY;
    /**
     * Static, so a craft on any altar overwrites this one value, which every altar instance
     * shares.
     */
    public static ItemStack itemToDisplay = ItemStack.EMPTY;
    public ItemStack[] itemStack = new ItemStack[3];

    public TerraquartzAltarBlockEntity(BlockPos position,BlockState state) {
        super(HumbledlessWorldBlockEntities.TERRAQUARTZ_ALTAR.get(),position,state);
        // A new array holds only nulls, so this loop sets all three entries to EMPTY; clearContent
        // calls isEmpty on each entry and needs them non-null.
        for (int i = 0; i < itemStack.length; i++) {
            if (itemStack[i] == null)
                itemStack[i] = ItemStack.EMPTY;
        }
    }

    @Override
    public int[] getSlotsForFace(Direction direction) {
        // This gives no slots on any side, and the two checks below refuse every insert and
        // extract, so hoppers and similar automation cannot reach the item.
        return new int[0];
    }

    @Override
    public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction side) {
        return false;
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction direction) {
        return false;
    }

    @Override
    public int getContainerSize() {
        // Only slot 0 exists; getItem returns EMPTY for any other index.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return item.isEmpty();
    }

    @Override
    public ItemStack getItem(int i) {
        return i == 0 ? item : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int i,int j) {
        final ItemStack item = removeItemNoUpdate(i);
        // The whole stack is always removed, then the block is marked changed and an update is
        // pushed with j as the flags.
        update(j);
        return item;
    }

    public void update(int j) {
        setChanged();
        // Before the entity is attached to a level, the client notification is skipped and only
        // setChanged runs.
        if (getLevel() != null)
            getLevel().sendBlockUpdated(getBlockPos(),getBlockState(),getBlockState(),j);
    }

    @Override
    public ItemStack removeItemNoUpdate(int i) {
        if (i == 0) {
            final ItemStack crystal = item;
            item = ItemStack.EMPTY;
            return crystal;
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void setItem(int i,ItemStack stack) {
        if (i != 0) {
            item = stack;
            this.setChanged();
        }
    }

    @Override
    public void clearContent() {
        item = ItemStack.EMPTY;
        for (int i = 0; i < itemStack.length; i++) {
            if (!itemStack[i].isEmpty())
                itemStack[i] = ItemStack.EMPTY;
        }
    }

    @Override
    public void load(@NotNull CompoundTag compoundTag) {
        super.load(compoundTag);
        // A tag without the item key leaves the current item unchanged; saveAdditional leaves the
        // key out whenever item is empty.
        if (compoundTag.contains("item"))
            item = ItemStack.of(compoundTag.getCompound("item"));
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag compoundTag) {
        super.saveAdditional(compoundTag);
        if (!item.isEmpty())
            compoundTag.put("item",item.save(new CompoundTag()));
    }

    @Override
    public CompoundTag getUpdateTag() {
        CompoundTag tag = new CompoundTag();
        // This reuses the save format, so clients receive the same item data the server stores.
        saveAdditional(tag);
        return tag;
    }

    @Override
    public boolean stillValid(Player player) {
        // The distance is squared, so 16 means within 4 blocks: a player offset by (2,0,3) gives
        // 4+9=13 and stays valid.
        return this.worldPosition.distSqr(player.blockPosition()) <= 16.0;
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    public void craftingEvent(Player player, ServerLevel world, BlockPos pos, ItemStack first, ItemStack second, ItemStack result) {
        // Passing EMPTY as the third ingredient takes the two-ingredient branch below, which
        // compares third to ItemStack.EMPTY by reference.
        craftingEvent(player,world,pos,first,second,ItemStack.EMPTY,result);
        HumbledlessWorld.LOGGER.debug("Crafting Event");
    }

    public void craftingEvent(Player player, ServerLevel world, BlockPos pos, ItemStack first, ItemStack second, ItemStack third, ItemStack result) {
        // Advancements are granted first, whichever branch follows.
        if (result.is(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()))
            AdvancementsManager.addAdvancement(player,AdvancementsManager.STARLIGHT_BLOCKCASTER);
        if (result.is(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()))
            AdvancementsManager.addAdvancement(player,AdvancementsManager.RADIANT_BLOCKCASTER);
        if (third == ItemStack.EMPTY) {
            // nextInt(3) gives 0 to 2, and 0 falls to default, so result, first and second each
            // have a one-in-three chance of being displayed.
            switch (RandomSource.create().nextInt(3)) {
                case 1 -> itemToDisplay = first;
                case 2 -> itemToDisplay = second;
				default -> itemToDisplay = result;
            }
            // Index 1 stores result in item, which saveAdditional persists and getUpdateTag syncs
            // to clients.
            setItem(1,result);
            itemStack[1] = first;
            itemStack[2] = second;
            // For each ingredient, at most one matching item is removed from the inventory
            // together with the player's crafting grid.
            player.getInventory().clearOrCountMatchingItems((p) ->
                    first.getItem() == p.getItem(), 1,player.inventoryMenu.getCraftSlots());
            player.getInventory().clearOrCountMatchingItems((p) ->
                    second.getItem() == p.getItem(), 1,player.inventoryMenu.getCraftSlots());
            // The delayed task plays a sound, empties the altar and drops result at the block's
            // corner coordinates with a ring of fireworks.
            PlayerManager.queueServerWork(60,() -> {
                player.playSound(SoundEvents.FLOWERING_AZALEA_BREAK);
                clearContent();
                ItemEntity entityToSpawn = new ItemEntity(world,pos.getX(),pos.getY(),pos.getZ(),result);
                world.addFreshEntity(entityToSpawn);
                spawnParticle(world,pos.getX(),pos.getY(),pos.getZ());
            });
        } else {
            // nextInt(4) gives 0 to 3: 0 shows result, and 1 to 3 show the three ingredients, each
            // with a one-in-four chance.
            switch (RandomSource.create().nextInt(4)) {
                case 1 -> itemToDisplay = first;
                case 2 -> itemToDisplay = second;
                case 3 -> itemToDisplay = third;
				default -> itemToDisplay = result;
            }
            setItem(1,result);
            itemStack[1] = first;
            itemStack[2] = second;
            player.getInventory().clearOrCountMatchingItems((p) ->
                    first.getItem() == p.getItem(), 1,player.inventoryMenu.getCraftSlots());
            player.getInventory().clearOrCountMatchingItems((p) ->
                    second.getItem() == p.getItem(), 1,player.inventoryMenu.getCraftSlots());
            player.getInventory().clearOrCountMatchingItems((p) ->
                    third.getItem() == p.getItem(), 1,player.inventoryMenu.getCraftSlots());
            PlayerManager.queueServerWork(60,() -> {
                player.playSound(SoundEvents.FLOWERING_AZALEA_BREAK);
                clearContent();
                ItemEntity entityToSpawn = new ItemEntity(world,pos.getX(),pos.getY(),pos.getZ(),result);
                world.addFreshEntity(entityToSpawn);
                spawnParticle(world,pos.getX(),pos.getY(),pos.getZ());
            });
        }
    }

    public void upgradeEvent(Player player, ItemStack first, ItemStack second, ItemStack third, ItemStack toUpgrade) {
        // Unlike crafting, the upgrade takes effect at once, with no queued task and no change to
        // the altar's stored items.
        player.playSound(SoundEvents.FLOWERING_AZALEA_HIT);
        player.getInventory().clearOrCountMatchingItems((p) ->
                first.getItem() == p.getItem(), 1,player.inventoryMenu.getCraftSlots());
        player.getInventory().clearOrCountMatchingItems((p) ->
                second.getItem() == p.getItem(), 1,player.inventoryMenu.getCraftSlots());
        player.getInventory().clearOrCountMatchingItems((p) ->
                third.getItem() == p.getItem(), 1,player.inventoryMenu.getCraftSlots());
        // This changes toUpgrade's tag in place, so the caller's own stack receives the flag.
        toUpgrade.getOrCreateTag().putInt("FlowerUpgrade",1);
        if (toUpgrade.is(HumbledlessWorldItems.SOUL_STEALER_BOW.get())) {
            // Math.random lies in [0,1), so BowAbility is set to 1 slightly less than half the
            // time and to 0 otherwise.
            if (Math.random()>0.5)
                toUpgrade.getOrCreateTag().putInt("BowAbility",1);
            else
                toUpgrade.getOrCreateTag().putInt("BowAbility",0);
        }
    }

    // Looks for absorbers charged 1, 2 and 3 in turn around the altar, restarting the scan after each find
    public boolean suitableToSpawnBoss(Level world,BlockPos position,Player playerEntity) {
        // This counts progress through the stages: 0 means none found, and 3 means charges 1, 2
        // and 3 were all found in that order.
        int chargesFound = 0;
        // Creative players never trigger the boss.
        if (playerEntity.isCreative())
            return false;
        // The scan covers a 6 by 6 square at the altar's height, with offsets -3 to 2 on x and z.
        for (int x = -3; x < 3; x++) {
            for (int z = -3; z < 3; z++) {
                BlockState state = world.getBlockState(position.offset(x,0,z));
                // Resetting both offsets makes the loops scan the square again for the next
                // charge, so the absorbers may sit anywhere in it.
                if (state.is(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get()) && chargesFound == 0 && state.getValue(TerraquartzAbsorberBlock.CHARGE)==1) {
                    chargesFound++;
                    x = -3;
                    z = -3;
                }
                if (state.is(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get()) && chargesFound == 1 && state.getValue(TerraquartzAbsorberBlock.CHARGE)==2) {
                    chargesFound = 2;
                    x = -3;
                    z = -3;
                }
                // There is no reset here, because once the count reaches 3 no check can change it
                // and the loops simply finish.
                if (state.is(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get()) && chargesFound == 2 && state.getValue(TerraquartzAbsorberBlock.CHARGE)==3)
                    chargesFound = 3;
                HumbledlessWorld.LOGGER.debug("Charge level: "+chargesFound);
            }
        }
        if (chargesFound == 3) {
            // A successful check summons the boss as a side effect, so callers should not call
            // spawnBoss again.
            spawnBoss(world,position,playerEntity);
        }
        return chargesFound == 3;
    }
    
    public void spawnBoss(Level world,BlockPos position,Player playerEntity) {
        if (world instanceof ServerLevel _level) {
            // Every block in the 6 by 6 by 3 box from the altar's level upward is broken with
            // drops, including the altar and the absorbers.
            for (int x = -3; x < 3; x++) {
                for (int z = -3; z < 3; z++) {
                    for (int y = 0; y < 3;y++)
                        world.destroyBlock(position.offset(x,y,z),true);
                }
            }
            SpiritOfHumbledlessEntity entityToSpawn = new SpiritOfHumbledlessEntity(HumbledlessWorldEntities.SPIRIT_OF_HUMBLEDLESS.get(),_level);
            // The boss is placed one block above the altar, facing a random yaw from 0 to 360.
            entityToSpawn.moveTo(position.above(),_level.getRandom().nextFloat() * 360F, 0.0F);
            // finalizeSpawn runs with the summoned spawn type and no group data or tag, so the
            // boss gets its usual spawn setup before it is added.
            entityToSpawn.finalizeSpawn(_level,_level.getCurrentDifficultyAt(entityToSpawn.blockPosition()),MobSpawnType.MOB_SUMMONED, null, null);
            world.addFreshEntity(entityToSpawn);
        }
    }

    private static void spawnParticle(ServerLevel world,double x,double y,double z) {
        // Only values of i divisible by 20 emit, which gives 18 particles per call, each rising at
        // 0.15 with a horizontal speed of 0.15 scaled by the cosine and sine of i.
        for (int i = 0; i < 360;i++) {
            if (i%20 == 0)
                world.addParticle(ParticleTypes.FIREWORK,x+0.25,y,z+0.25,Math.cos(i)*0.15,0.15,Math.sin(i)*0.15);
        }
    }
}
