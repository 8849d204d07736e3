// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    public static final Vec3i ZERO = new Vec3i(0, 0, 0);
    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    protected Vec3i setX(int x) { this.x = x; return this; }
    protected Vec3i setY(int y) { this.y = y; return this; }
    protected Vec3i setZ(int z) { this.z = z; return this; }

    /**
     * Always returns a new vector, even for a zero offset; the game's offset returns this then,
     * and its multiply returns this or ZERO for factors 1 and 0.
     */
    public Vec3i offset(int dx, int dy, int dz) { return new Vec3i(x + dx, y + dy, z + dz); }
    public Vec3i above() { return offset(0, 1, 0); }
    public Vec3i below() { return offset(0, -1, 0); }
    public Vec3i multiply(int factor) { return new Vec3i(x * factor, y * factor, z * factor); }
    public double distSqr(Vec3i other) { return distToLowCornerSqr(other.x, other.y, other.z); }
    public double distToLowCornerSqr(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
    public double distToCenterSqr(double px, double py, double pz) { return distToLowCornerSqr(px - 0.5, py - 0.5, pz - 0.5); }
    public double distToCenterSqr(Position pos) { return distToCenterSqr(pos.x(), pos.y(), pos.z()); }
    public boolean closerThan(Vec3i other, double distance) { return distSqr(other) < distance * distance; }
    public boolean closerToCenterThan(Position pos, double distance) { return distToCenterSqr(pos) < distance * distance; }

    @Override public boolean equals(Object o) { return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public int compareTo(Vec3i o) { return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x); }
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
