// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A damage type (by key) with the entity that dealt it directly and the one that caused it. */
public class DamageSource {
    /** Damage types are not registered here; their tags are read by key from the tag JSON all the same. */
    private static final Registry<DamageType> TYPES = new Registry<>(Registries.DAMAGE_TYPE);
    private final ResourceKey<DamageType> key;
    private final DamageType type;
    @Nullable private final Entity causingEntity, directEntity;
    @Nullable private final Vec3 damageSourcePosition;

    public DamageSource(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
        this.key = key;
        this.type = new DamageType(key.location().getPath(), 0.1F);
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.damageSourcePosition = position;
    }
    public DamageSource(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) { this(key, directEntity, causingEntity, null); }
    public DamageSource(ResourceKey<DamageType> key, @Nullable Entity entity) { this(key, entity, entity); }
    public DamageSource(ResourceKey<DamageType> key) { this(key, null, null); }

    @Nullable public Entity getDirectEntity() { return directEntity; }
    @Nullable public Entity getEntity() { return causingEntity; }
    public DamageType type() { return type; }
    public boolean is(ResourceKey<DamageType> key) { return this.key.equals(key); }
    public boolean is(TagKey<DamageType> tag) { return TYPES.getHolderOrThrow(key).is(tag); }
    @Override public String toString() { return "DamageSource (" + type.msgId() + ")"; }
}
