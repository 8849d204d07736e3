// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI;
    public static final float HALF_PI = PI / 2.0F;
    public static final float TWO_PI = PI * 2.0F;
    public static final float DEG_TO_RAD = PI / 180.0F;
    public static final float RAD_TO_DEG = 180.0F / PI;

    /**
     * Exact Math.sin here, whereas Minecraft reads sin and cos from a lookup table, so its results
     * differ slightly.
     */
    public static float sin(float x) { return (float) Math.sin(x); }
    public static float cos(float x) { return (float) Math.cos(x); }
    public static float sqrt(float x) { return (float) Math.sqrt(x); }
    public static int floor(float x) { return (int) Math.floor(x); }
    public static int floor(double x) { return (int) Math.floor(x); }
    public static int ceil(float x) { return (int) Math.ceil(x); }
    public static int ceil(double x) { return (int) Math.ceil(x); }
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static long clamp(long v, long min, long max) { return Math.min(Math.max(v, min), max); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static float abs(float x) { return Math.abs(x); }
    public static int abs(int x) { return Math.abs(x); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
    public static float rotLerp(float delta, float start, float end) { return start + delta * wrapDegrees(end - start); }
    public static float wrapDegrees(float deg) { float f = deg % 360.0F; if (f >= 180.0F) f -= 360.0F; if (f < -180.0F) f += 360.0F; return f; }
    public static double wrapDegrees(double deg) { double d = deg % 360.0; if (d >= 180.0) d -= 360.0; if (d < -180.0) d += 360.0; return d; }
    public static float triangleWave(float x, float period) { return (Math.abs(x % period - period * 0.5F) - period * 0.25F) / (period * 0.25F); }
    public static float randomBetween(RandomSource random, float min, float max) { return random.nextFloat() * (max - min) + min; }
    public static float nextFloat(RandomSource random, float min, float max) { return min >= max ? min : random.nextFloat() * (max - min) + min; }
    public static double nextDouble(RandomSource random, double min, double max) { return min >= max ? min : random.nextDouble() * (max - min) + min; }
    public static int nextInt(RandomSource random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }
}
