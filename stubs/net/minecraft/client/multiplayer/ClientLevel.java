// Stand-in for Minecraft 1.20.1 (stubs/): the client's level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(long seed) { super(true, seed); }

    public void tick() {
        gameTime++;
        tickEntities();
    }
}
