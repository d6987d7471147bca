// Stand-in for Minecraft 1.20.1 (stubs/): the server's level.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private boolean peaceful;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    /**
     * Fixed here; the game's varies with difficulty, day time, moon and chunk inhabited time.
     */
    @Override
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(peaceful ? 0.0F : 1.5F); }

    @Override
    public boolean isPeaceful() { return peaceful; }

    public void setPeaceful(boolean peaceful) { this.peaceful = peaceful; }

    public void advanceTime() { gameTime++; }
}
