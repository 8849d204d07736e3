// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A shape kept as the list of its boxes (block-local coordinates, 0..1 for a full cube). */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
    public List<AABB> toAabbs() { return boxes; }
    public boolean isEmpty() { return boxes.isEmpty(); }
    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0);
        for (AABB o : boxes) b = b.minmax(o);
        return b;
    }
    public double min(Direction.Axis axis) { return isEmpty() ? Double.POSITIVE_INFINITY : axis == Direction.Axis.X ? bounds().minX : axis == Direction.Axis.Y ? bounds().minY : bounds().minZ; }
    public double max(Direction.Axis axis) { return isEmpty() ? Double.NEGATIVE_INFINITY : axis == Direction.Axis.X ? bounds().maxX : axis == Direction.Axis.Y ? bounds().maxY : bounds().maxZ; }
    public VoxelShape move(double dx, double dy, double dz) { return new VoxelShape(boxes.stream().map(b -> b.move(dx, dy, dz)).toList()); }
    @Override public String toString() { return "VoxelShape" + boxes; }
}
