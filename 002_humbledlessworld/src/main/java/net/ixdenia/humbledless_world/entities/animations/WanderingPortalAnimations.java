package net.ixdenia.humbledless_world.entities.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WanderingPortalAnimations {
    /**
     * Half-second spawn: "portal" grows from a quarter size to full size while "portal_frames"
     * spins a full 360 degrees about Y and pulses from 1.0 to 1.5 and back to 1.0 scale at the
     * 0.25 second midpoint. All keyframe times must stay within the 0.5 second length given to the
     * builder.
     */
    public static final AnimationDefinition SPAWN = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("portal", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.25, 0.25, 0.25),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0),
                            AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("portal_frames", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F, 360.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("portal_frames", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253004_(1.5, 1.5, 1.5),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0),
                            AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232282_();
    /**
     * Half-second despawn mirroring SPAWN: both parts spin 360 degrees about X and shrink from
     * full size to a quarter, so the end pose matches the scale SPAWN starts from. Each part gets
     * one rotation channel and one scale channel, keyed at 0 and 0.5 seconds.
     */
    public static final AnimationDefinition DESPAWN = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("portal", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(360.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("portal", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253004_(0.25, 0.25, 0.25),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("portal_frames", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(360.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("portal_frames", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253004_(0.25, 0.25, 0.25),
                            AnimationChannel.Interpolations.f_232229_))).m_232282_();
}
