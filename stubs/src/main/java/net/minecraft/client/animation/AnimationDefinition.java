// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {
    public static class Builder {
        private final float length;
        private final Map<String, List<AnimationChannel>> animationByBone = new HashMap<>();
        private boolean looping;

        private Builder(float length) { this.length = length; }

        public static Builder withLength(float lengthInSeconds) { return new Builder(lengthInSeconds); }

        public Builder looping() { this.looping = true; return this; }
        public Builder addAnimation(String bone, AnimationChannel channel) {
            animationByBone.computeIfAbsent(bone, k -> new ArrayList<>()).add(channel);
            return this;
        }
        public AnimationDefinition build() { return new AnimationDefinition(length, looping, animationByBone); }
    }
}
