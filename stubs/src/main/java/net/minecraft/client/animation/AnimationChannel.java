// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target { void apply(ModelPart part, Vector3f value); }

    public interface Interpolation { Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int current, int target, float scale); }

    public static class Targets {
        public static final Target POSITION = ModelPart::offsetPos;
        public static final Target ROTATION = ModelPart::offsetRotation;
        public static final Target SCALE = ModelPart::offsetScale;
    }

    public static class Interpolations {
        public static final Interpolation LINEAR = (dest, alpha, kf, cur, tgt, scale) ->
                kf[cur].target().lerp(kf[tgt].target(), alpha, dest).mul(scale);
        /** Catmull-Rom spline through the neighbouring keyframes. */
        public static final Interpolation CATMULLROM = (dest, alpha, kf, cur, tgt, scale) -> {
            Vector3f p0 = kf[Math.max(0, cur - 1)].target(), p1 = kf[cur].target(), p2 = kf[tgt].target(), p3 = kf[Math.min(kf.length - 1, tgt + 1)].target();
            return dest.set(spline(alpha, p0.x(), p1.x(), p2.x(), p3.x()) * scale, spline(alpha, p0.y(), p1.y(), p2.y(), p3.y()) * scale, spline(alpha, p0.z(), p1.z(), p2.z(), p3.z()) * scale);
        };

        private static float spline(float t, float a, float b, float c, float d) {
            return 0.5F * (2.0F * b + (c - a) * t + (2.0F * a - 5.0F * b + 4.0F * c - d) * t * t + (3.0F * b - a - 3.0F * c + d) * t * t * t);
        }
    }
}
