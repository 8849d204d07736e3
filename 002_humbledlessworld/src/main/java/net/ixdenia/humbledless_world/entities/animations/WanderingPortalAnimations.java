/*
 * Keyframe animations for a model with parts named "portal" and "portal_frames". SPAWN grows the
 * portal while the frames spin once and pulse in size; DESPAWN spins both parts once and shrinks
 * them. Each definition lasts 0.5 seconds, and every channel uses linear interpolation, so values
 * between keyframes are straight-line blends of their neighbours.
 */
package net.ixdenia.humbledless_world.entities.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-only, so this class is absent from the dedicated server distribution; server-side code
 * must not reference it.
 */
@OnlyIn(Dist.CLIENT)
public class WanderingPortalAnimations {
    /**
     * The portal grows from 0.25 to 1.0 over 0.5 s, so at 0.25 s its scale is 0.25 + 0.75 × 0.5 =
     * 0.625. The frames carry two channels under the same part name, rotation and scale, and both
     * apply at once. At 0.25 s the frames are at 180 degrees about Y and at their peak scale of
     * 1.5, and they return to 1.0 at 0.5 s.
     */
    public static final AnimationDefinition SPAWN = AnimationDefinition.Builder.withLength(0.5F)
            .addAnimation("portal", new AnimationChannel(AnimationChannel.Targets.SCALE,
                    new Keyframe(0.0F, KeyframeAnimations.scaleVec(0.25, 0.25, 0.25),
                            AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.scaleVec(1.0, 1.0, 1.0),
                            AnimationChannel.Interpolations.LINEAR)
            ))
            .addAnimation("portal_frames", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(0.0F, 360.0F, 0.0F),
                            AnimationChannel.Interpolations.LINEAR)
            ))
            .addAnimation("portal_frames", new AnimationChannel(AnimationChannel.Targets.SCALE,
                    new Keyframe(0.0F, KeyframeAnimations.scaleVec(1.0, 1.0, 1.0),
                            AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25F, KeyframeAnimations.scaleVec(1.5, 1.5, 1.5),
                            AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.scaleVec(1.0, 1.0, 1.0),
                            AnimationChannel.Interpolations.LINEAR)
            ))
            .build();
    /**
     * Both parts turn a full 360 degrees about X while shrinking from 1.0 to 0.25, so at 0.25 s
     * each is at 180 degrees with scale 1.0 − 0.75 × 0.5 = 0.625. The final portal scale of 0.25
     * equals SPAWN's starting scale, so playing the two in sequence begins and ends at the same
     * size.
     */
    public static final AnimationDefinition DESPAWN = AnimationDefinition.Builder.withLength(0.5F)
            .addAnimation("portal", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(360.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("portal", new AnimationChannel(AnimationChannel.Targets.SCALE,
                    new Keyframe(0.0F, KeyframeAnimations.scaleVec(1.0, 1.0, 1.0),
                            AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.scaleVec(0.25, 0.25, 0.25),
                            AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("portal_frames", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(360.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("portal_frames", new AnimationChannel(AnimationChannel.Targets.SCALE,
                    new Keyframe(0.0F, KeyframeAnimations.scaleVec(1.0, 1.0, 1.0),
                            AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.scaleVec(0.25, 0.25, 0.25),
                            AnimationChannel.Interpolations.LINEAR))).build();
}
