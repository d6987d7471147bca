// Stand-in for Minecraft 1.20.1 (stubs/): who runs a command, where, and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final int permissionLevel;
    private final Vec3 position;
    private final Vec2 rotation;
    private final ServerLevel level;
    private final Consumer<Component> output;

    public CommandSourceStack(int permissionLevel, Vec3 position, Vec2 rotation, ServerLevel level, Consumer<Component> output) {
        this.permissionLevel = permissionLevel;
        this.position = position;
        this.rotation = rotation;
        this.level = level;
        this.output = output;
    }

    /** hasPermission */
    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /** getPosition */
    public Vec3 m_81371_() { return position; }

    /** getLevel */
    public ServerLevel m_81372_() { return level; }

    /** getRotation */
    public Vec2 m_81376_() { return rotation; }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { output.accept(message.get()); }

    /**
     * Failures are sent unstyled here, while Minecraft colours them red, and this stub's
     * sendSuccess ignores its broadcast-to-admins flag.
     */
    public void sendFailure(Component message) { output.accept(message); }
}
