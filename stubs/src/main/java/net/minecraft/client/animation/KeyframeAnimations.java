// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

/** Applies the keyframe values of an animation to the model's named parts at the elapsed time. */
public class KeyframeAnimations {
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale, Vector3f cache) {
        float seconds = elapsedMillis / 1000.0F;
        if (definition.looping() && definition.lengthInSeconds() > 0) seconds %= definition.lengthInSeconds();
        float t = seconds;
        definition.boneAnimations().forEach((bone, channels) -> model.getAnyDescendantWithName(bone).ifPresent(part -> channels.forEach(channel -> {
            Keyframe[] kf = channel.keyframes();
            int cur = 0;
            while (cur + 1 < kf.length && kf[cur + 1].timestamp() <= t) cur++;
            int next = Math.min(kf.length - 1, cur + 1);
            float span = kf[next].timestamp() - kf[cur].timestamp();
            float alpha = next == cur || span <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, (t - kf[cur].timestamp()) / span));
            kf[next].interpolation().apply(cache, alpha, kf, cur, next, scale);
            channel.target().apply(part, cache);
        })));
    }

    public static Vector3f posVec(float x, float y, float z) { return new Vector3f(x, -y, z); }
    public static Vector3f degreeVec(float x, float y, float z) { float r = (float) Math.PI / 180F; return new Vector3f(x * r, y * r, z * r); }
    public static Vector3f scaleVec(double x, double y, double z) { return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0)); }
}
