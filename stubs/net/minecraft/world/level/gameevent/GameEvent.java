// Stand-in for Minecraft 1.20.1 (stubs/): a game event.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    /** ENTITY_ACTION */
    public static final GameEvent f_223708_ = new GameEvent("entity_action");
}
