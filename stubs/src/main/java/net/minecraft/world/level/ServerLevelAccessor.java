// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();
    /**
     * Only direct passengers are added here, not their own passengers as in Minecraft.
     */
    default void addFreshEntityWithPassengers(Entity entity) { addFreshEntity(entity); entity.getPassengers().forEach(this::addFreshEntity); }
}
