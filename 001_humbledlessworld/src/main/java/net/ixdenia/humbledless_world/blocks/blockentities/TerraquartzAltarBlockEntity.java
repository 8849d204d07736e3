/*
 * Backs an altar block that holds one item and runs crafting, upgrade and boss-summoning rituals
 * for a player. A crafting call takes one of each ingredient from the player's inventory and
 * stores the result in the single item slot. It records the ingredients in the itemStack array and
 * picks a random stack for the shared static itemToDisplay. After a queued delay it clears
 * everything and drops the result as an item entity with particles. suitableToSpawnBoss checks the
 * surrounding absorber blocks and, once charges 1, 2 and 3 are all found, spawnBoss clears the
 * area and summons the spirit entity. Only the item slot is saved to NBT, under "item", and that
 * same data is sent as the update tag.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.ixdenia.humbledless_world.HumbledlessWorld;
import net.ixdenia.humbledless_world.blocks.TerraquartzAbsorberBlock;
import net.ixdenia.humbledless_world.client.player_managers.AdvancementsManager;
import net.ixdenia.humbledless_world.entities.SpiritOfHumbledlessEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlockEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * As a WorldlyContainer it has one slot, index 0, backed by the item field. It exposes no slot to
 * any side and refuses all side insertion and extraction, so side-based item transfer cannot reach
 * it.
 */
public class TerraquartzAltarBlockEntity extends BlockEntity implements WorldlyContainer {
    public static boolean isUpgradeMode = false;
    public ItemStack item;
    /**
     * Static, so one value is shared by every altar instance; each craftingEvent on any altar
     * overwrites it.
     */
    public static ItemStack itemToDisplay = ItemStack.f_41583_;
    /**
     * The constructor replaces each null entry with the empty stack, so later code such as m_6211_
     * can call methods on entries without null checks.
     */
    public ItemStack[] itemStack = new ItemStack[3];

    public TerraquartzAltarBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(HumbledlessWorldBlockEntities.TERRAQUARTZ_ALTAR.get(), pWorldPosition, pBlockState);
        item = ItemStack.f_41583_;
        for (int i = 0; i < itemStack.length; i++)
            if (itemStack[i] == null)
                itemStack[i] = ItemStack.f_41583_;
    }

    /**
     * Returning an empty array means no side sees any slot of this container.
     */
    @Override
    public int[] m_7071_(Direction side) {
        return new int[0];
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction side) {
        return false;
    }

    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction side) {
        return false;
    }

    @Override
    public int m_6643_() {
        return 1;
    }

    /**
     * Emptiness depends only on item; the itemStack array is not consulted.
     */
    @Override
    public boolean m_7983_() {
        return item.m_41619_();
    }

    /**
     * Any index other than 0 reads as the empty stack.
     */
    public ItemStack m_8020_(int slot) {
        return slot == 0 ? item : ItemStack.f_41583_;
    }

    /**
     * The whole slot is removed whatever amount is asked for. The amount is then reused as the
     * event data passed to update.
     */
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack item = m_8016_(slot);
        update(amount);
        return item;
    }

    /**
     * m_6596_ marks the entity changed first. The level call is skipped when no level is attached
     * yet, which avoids a null dereference.
     */
    public void update(int eventData) {
        m_6596_();
        if (m_58904_() != null) {
            m_58904_().m_7260_(this.m_58899_(), m_58900_(), m_58900_(), eventData);
        }
    }

    /**
     * Hands back the current stack and leaves the empty stack in its place, so the caller owns the
     * returned stack.
     */
    public ItemStack m_8016_(int slot) {
        if (slot == 0) {
            net.minecraft.world.item.ItemStack crystal = item;
            item = ItemStack.f_41583_;
            return crystal;
        } else
            return ItemStack.f_41583_;
    }

    /**
     * Writes to item only for non-zero indices; craftingEvent relies on this by passing 1 to place
     * the result.
     */
    public void m_6836_(int slot, ItemStack itemStack) {
        if (slot != 0) {
            item = itemStack;
            m_6596_();
        }
    }

    /**
     * Empties the item slot and resets every non-empty itemStack entry to the empty stack.
     */
    public void m_6211_() {
        item = ItemStack.f_41583_;
        for (int i = 0; i < itemStack.length; i++) {
            if (!itemStack[i].m_41619_())
                itemStack[i] = ItemStack.f_41583_;
        }
    }

    /**
     * If the tag has no "item" key, item keeps its current value rather than being reset.
     */
    @Override
    public void m_142466_(@NotNull CompoundTag compoundTag) {
        super.m_142466_(compoundTag);
        if (compoundTag.m_128441_("item")) {
            item = ItemStack.m_41712_(compoundTag.m_128469_("item"));
        }
    }

    /**
     * The key is written only for a non-empty item, matching the presence check in m_142466_.
     */
    @Override
    protected void m_183515_(@NotNull CompoundTag compoundTag) {
        super.m_183515_(compoundTag);
        if (!item.m_41619_()) {
            compoundTag.m_128365_("item", item.m_41739_(new CompoundTag()));
        }
    }

    /**
     * Builds the update tag from the same data as the saved tag, so it carries the item slot when
     * that slot is non-empty.
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Override
    public boolean m_6542_(Player player) {
        return f_58858_.m_123331_(player.m_20183_()) <= 16;
    }

    @Override
    public int m_6893_() {
        return 64;
    }

    /**
     * Passes the shared empty-stack constant as the third ingredient, which steers the
     * seven-argument overload into its two-ingredient branch.
     */
    public void craftingEvent(Player player, ServerLevel level, BlockPos pos, ItemStack firstIngredient, ItemStack secondIngredient, ItemStack result) {
        craftingEvent(player, level, pos, firstIngredient, secondIngredient, ItemStack.f_41583_, result);
        HumbledlessWorld.LOGGER.debug("Crafting Event");
    }

    /**
     * Runs before the delayed drop: it grants the blockcaster advancements, takes the ingredients
     * and fills the slots. The queued task later plays the sound, clears all slots, spawns the
     * result at the corner of pos and emits particles.
     */
    public void craftingEvent(Player player, ServerLevel level, BlockPos pos, ItemStack firstIngredient, ItemStack secondIngredient, ItemStack thirdIngredient, ItemStack result) {
        if (result.m_150930_(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()))
            AdvancementsManager.addAdvancement(player, AdvancementsManager.STARLIGHT_BLOCKCASTER);
        if (result.m_150930_(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()))
            AdvancementsManager.addAdvancement(player, AdvancementsManager.RADIANT_BLOCKCASTER);

        // This is a reference comparison, so it matches the constant passed by the six-argument
        // overload rather than any stack that merely happens to be empty.
        if (thirdIngredient == ItemStack.f_41583_) {
            // A roll of 0 to 2: for example, 1 shows the first ingredient, 2 the second, and 0 the
            // result.
            int tmp = RandomSource.m_216327_().m_188503_(3);
            switch (tmp) {
                case 1 -> itemToDisplay = firstIngredient;
                case 2 -> itemToDisplay = secondIngredient;
                default -> itemToDisplay = result;
            }
            m_6836_(1, result);
            itemStack[1] = firstIngredient;
            itemStack[2] = secondIngredient;
            // Each call removes at most one item whose Item matches the ingredient, so the player
            // pays one of each ingredient.
            player.m_150109_().m_36022_(p -> firstIngredient.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
            player.m_150109_().m_36022_(p -> secondIngredient.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
            HumbledlessWorld.queueServerWork(60, () -> {
                player.m_216990_(SoundEvents.f_144141_);
                m_6211_();
                ItemEntity entityToSpawn = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), result);
                level.m_7967_(entityToSpawn);
                spawnParticle(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            });
        } else {
            // A roll of 0 to 3, where 3 shows the third ingredient; the third ingredient is not
            // stored in itemStack.
            int tmp = RandomSource.m_216327_().m_188503_(4);
            switch (tmp) {
                case 1 -> itemToDisplay = firstIngredient;
                case 2 -> itemToDisplay = secondIngredient;
                case 3 -> itemToDisplay = thirdIngredient;
                default -> itemToDisplay = result;
            }
            m_6836_(1, result);
            itemStack[1] = firstIngredient;
            itemStack[2] = secondIngredient;
            player.m_150109_().m_36022_(p -> firstIngredient.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
            player.m_150109_().m_36022_(p -> secondIngredient.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
            player.m_150109_().m_36022_(p -> thirdIngredient.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
            HumbledlessWorld.queueServerWork(60, () -> {
                player.m_216990_(SoundEvents.f_144141_);
                m_6211_();
                ItemEntity entityToSpawn = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), result);
                level.m_7967_(entityToSpawn);
                spawnParticle(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            });
        }
    }

    /**
     * Plays a sound, takes one matching item for each of the three ingredients, and marks
     * toUpgrade.
     */
    public void upgradeEvent(Player player, ItemStack firstIngredient, ItemStack secondIngredient, ItemStack thirdIngredient, ItemStack toUpgrade) {
        player.m_216990_(SoundEvents.f_144143_);
        player.m_150109_().m_36022_(p -> firstIngredient.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
        player.m_150109_().m_36022_(p -> secondIngredient.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
        player.m_150109_().m_36022_(p -> thirdIngredient.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
        // Creates the stack's tag if needed and sets the integer FlowerUpgrade to 1, so repeating
        // the call leaves it at 1.
        toUpgrade.m_41784_().m_128405_("FlowerUpgrade", 1);
    }

    /**
     * Returns false at once for a player for whom m_7500_ holds. Otherwise it scans offsets -3 to
     * 2 on x and z at the altar's own height, so 36 positions. For example, absorbers with charges
     * 3, 2 and 1 anywhere in that area move tmp to 1, then 2, then 3. That triggers spawnBoss and
     * returns true.
     */
    public boolean suitableToSpawnBoss(Level level, BlockPos pos, Player player) {
        int tmp = 0;
        if (player.m_7500_()) return false;
        // looks for absorbers charged 1, 2 and 3 in turn, restarting the scan after each find
        for (int x = -3; x < 3; x++) {
            for (int z = -3; z < 3; z++) {
                BlockState tmpState = level.m_8055_(pos.m_7918_(x, 0, z));
                // Each step requires the previous one, so a charge-2 absorber is ignored until a
                // charge-1 absorber has been found.
                if (tmpState.m_60713_(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get()) && tmp == 0 && tmpState.m_61143_(TerraquartzAbsorberBlock.CHARGE) == 1) {
                    tmp++;
                    x = -3;
                    z = -3;
                }
                if (tmpState.m_60713_(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get()) && tmp == 1 && tmpState.m_61143_(TerraquartzAbsorberBlock.CHARGE) == 2) {
                    tmp = 2;
                    x = -3;
                    z = -3;
                }
                if (tmpState.m_60713_(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get()) && tmp == 2 && tmpState.m_61143_(TerraquartzAbsorberBlock.CHARGE) == 3) {
                    tmp = 3;
                }
                HumbledlessWorld.LOGGER.debug("Charge level: " + tmp);
            }
        }
        if (tmp == 3) {
            spawnBoss(level, pos, player);
        }
        return tmp == 3;
    }

    /**
     * Acts only on a ServerLevel; on any other level it does nothing.
     */
    public void spawnBoss(Level level, BlockPos pos, Player player) {
        if (level instanceof ServerLevel serverLevel) {
            for (int x = -3; x < 3; x++) {
                for (int z = -3; z < 3; z++) {
                    for (int y = 0; y < 3; y++) {
                        // Destroys a 6 by 6 by 3 block volume, with drops, that includes the
                        // altar's own position at offset 0,0,0.
                        level.m_46961_(pos.m_7918_(x, y, z), true);
                    }
                }
            }
            Entity entityToSpawn = new SpiritOfHumbledlessEntity(HumbledlessWorldEntities.SPIRIT_OF_HUMBLEDLESS.get(), serverLevel);
            // Places the spirit one block above pos, facing a random yaw between 0 and 360
            // degrees, with pitch 0.
            entityToSpawn.m_20035_(pos.m_7494_(), serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
            if (entityToSpawn instanceof Mob mobToSpawn) {
                // Finalizes the spawn as a summoned mob using the local difficulty at its position
                // before it is added to the level.
                mobToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
            }
            level.m_7967_(entityToSpawn);
        }
    }

    /**
     * Only indices divisible by 20 emit a particle, so 18 particles are spawned, each moving
     * upward at 0.15.
     */
    private static void spawnParticle(ServerLevel world, double x, double y, double z) {
        for (int i = 0; i < 360; i++) {
            if (i % 20 == 0) {
                // Math.cos and Math.sin take i as radians; for example, i = 0 gives a horizontal
                // velocity of (0.15, 0).
                world.m_7106_(ParticleTypes.f_123815_, x + 0.25, y, z + 0.25,
                        Math.cos(i) * 0.15, 0.15, Math.sin(i) * 0.15);
            }
        }
    }
}
