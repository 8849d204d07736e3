// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
    private Containers() { }
    public static void dropContents(Level level, BlockPos pos, Container c) { dropContents(level, pos.getX(), pos.getY(), pos.getZ(), c); }
    public static void dropContents(Level level, Entity e, Container c) { dropContents(level, e.getX(), e.getY(), e.getZ(), c); }
    private static void dropContents(Level level, double x, double y, double z, Container c) {
        for (int i = 0; i < c.getContainerSize(); i++) dropItemStack(level, x, y, z, c.getItem(i));
    }
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        if (stack.isEmpty()) return;
        // One motionless entity gets the whole stack; the game splits it into several randomly
        // sized, scattered, moving entities.
        level.addFreshEntity(new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack.copy()));
        stack.setCount(0);
    }
}
