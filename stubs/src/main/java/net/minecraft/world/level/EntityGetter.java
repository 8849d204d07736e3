// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> filter);
    <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter);
    List<? extends Player> players();
    default List<Entity> getEntities(Entity except, AABB area) { return getEntities(except, area, e -> true); }
    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) { return getEntitiesOfClass(type, area, e -> true); }
    default Player getNearestPlayer(double x, double y, double z, double distance, boolean creativeToo) {
        Player best = null; double bestD = Double.MAX_VALUE;
        for (Player p : players()) {
            double d = p.distanceToSqr(x, y, z);
            // Spectators are never skipped here; the game leaves them out.
            if ((distance < 0 || d < distance * distance) && d < bestD && (creativeToo || !p.isCreative())) { best = p; bestD = d; }
        }
        return best;
    }
    default Player getNearestPlayer(Entity entity, double distance) { return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, true); }
}
