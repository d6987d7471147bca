// Stand-in for Minecraft 1.20.1's launcher (stubs/): starts a single-player game, then reads server console commands
// from standard input, one a line, and prints each command's feedback and each entity that joins the overworld.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public final class Main {
    private Main() {}

    /**
     * Unlike Minecraft's launcher, which reads its options and opens the game window, this ignores
     * args and runs a console command loop.
     */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = Minecraft.startSinglePlayer(0L).getSingleplayerServer();
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++) server.overworld().setBlock(new BlockPos(x, 63, z), Blocks.STONE);
        List<Entity> joined = new ArrayList<>();
        MinecraftForge.EVENT_BUS.addListener((EntityJoinLevelEvent event) -> {
            if (event.getLevel() == server.overworld()) joined.add(event.getEntity());
        });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            server.getCommands().performPrefixedCommand(server.createCommandSourceStack(message -> System.out.println(message.getString())), line.trim());
            for (Entity entity : joined) System.out.println(describe(entity));
            joined.clear();
            server.tickServer();
        }
    }

    private static String describe(Entity entity) {
        StringBuilder line = new StringBuilder("joined ").append(entity.m_6095_()).append(" at ").append(entity.m_20182_());
        if (entity.m_20202_() != null) line.append(" riding ").append(entity.m_20202_().m_6095_());
        if (entity instanceof LivingEntity living && !living.m_21205_().m_41619_()) line.append(" holding ").append(living.m_21205_().m_41720_());
        return line.toString();
    }
}
