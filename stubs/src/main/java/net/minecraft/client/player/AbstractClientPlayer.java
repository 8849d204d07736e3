// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

/** A player as the client sees it; keeps the elytra wing angles eased between frames. */
public abstract class AbstractClientPlayer extends Player {
    public float elytraRotX, elytraRotY, elytraRotZ;

    public AbstractClientPlayer(ClientLevel level, String name) { super(level, BlockPos.ZERO, 0.0F, name); }
}
