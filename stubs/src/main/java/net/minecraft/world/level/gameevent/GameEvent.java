// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent BLOCK_CHANGE = new GameEvent("block_change"), ELYTRA_GLIDE = new GameEvent("elytra_glide"),
            ENTITY_DAMAGE = new GameEvent("entity_damage"), ENTITY_PLACE = new GameEvent("entity_place"), SHEAR = new GameEvent("shear"),
            BLOCK_PLACE = new GameEvent("block_place"), BLOCK_OPEN = new GameEvent("block_open"), BLOCK_CLOSE = new GameEvent("block_close"), BLOCK_DESTROY = new GameEvent("block_destroy"), EAT = new GameEvent("eat"),
            ENTITY_INTERACT = new GameEvent("entity_interact"), ITEM_INTERACT_FINISH = new GameEvent("item_interact_finish");
    private final String name;

    /**
     * Takes only a name in this stub, while Minecraft's GameEvent also carries a notification
     * radius.
     */
    public GameEvent(String name) { this.name = name; }
    public String getName() { return name; }
    @Override public String toString() { return "GameEvent{" + name + "}"; }

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context of(Entity entity) { return new Context(entity, null); }
        public static Context of(BlockState state) { return new Context(null, state); }
        public static Context of(Entity entity, BlockState state) { return new Context(entity, state); }
    }
}
