// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {}
