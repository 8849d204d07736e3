// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity;

import com.google.common.collect.ImmutableSet;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class EntityType<T extends Entity> {
    /**
     * ITEM and PLAYER are built here but never registered, so their description id comes from the
     * fallback name. In the game, every vanilla entity type sits in the entity registry.
     */
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build("item");
    public static final EntityType<Player> PLAYER = Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).build("player");
    public static final EntityType<Arrow> ARROW = Registry.register(BuiltInRegistries.ENTITY_TYPE, new ResourceLocation("arrow"),
            Builder.<Arrow>of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F).build("arrow"));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final ImmutableSet<Block> immuneTo;
    private final String fallbackName;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune, ImmutableSet<Block> immuneTo, String fallbackName) {
        this.factory = factory; this.category = category; this.dimensions = dimensions;
        this.fireImmune = fireImmune; this.immuneTo = immuneTo; this.fallbackName = fallbackName;
    }

    /**
     * This stub has no feature-flag check, while the game's create returns null for a type that is
     * not enabled in the level.
     */
    @Nullable public T create(Level level) { return factory.create(this, level); }
    public MobCategory getCategory() { return category; }
    public EntityDimensions getDimensions() { return dimensions; }
    public float getWidth() { return dimensions.width; }
    public float getHeight() { return dimensions.height; }
    public boolean fireImmune() { return fireImmune; }
    public ImmutableSet<Block> immuneTo() { return immuneTo; }
    public String getDescriptionId() {
        ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return key == null ? "entity.minecraft." + fallbackName : "entity." + key.getNamespace() + "." + key.getPath().replace('/', '.');
    }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    public boolean is(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this).is(tag); }
    @Override public String toString() { return getDescriptionId(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
        private boolean fireImmune;
        private ImmutableSet<Block> immuneTo = ImmutableSet.of();

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>((type, level) -> null, category); }
        public Builder<T> sized(float width, float height) { this.dimensions = EntityDimensions.scalable(width, height); return this; }
        public Builder<T> fireImmune() { this.fireImmune = true; return this; }
        public Builder<T> immuneTo(Block... blocks) { this.immuneTo = ImmutableSet.copyOf(blocks); return this; }
        /**
         * These tracking and update setters ignore their argument in this stub, while the game's
         * builder stores each value on the type.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public Builder<T> setTrackingRange(int range) { return this; }
        public Builder<T> setUpdateInterval(int interval) { return this; }
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, category, dimensions, fireImmune, immuneTo, id); }
    }
}
