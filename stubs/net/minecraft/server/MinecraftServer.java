// Stand-in for Minecraft 1.20.1 (stubs/): the integrated server: the overworld, queued tasks and the commands.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();
    private final Commands commands = new Commands();
    private final ServerLevel overworld;
    private boolean runningTask;
    private int tickCount;

    /** Starts a server with one overworld; RegisterCommandsEvent fills its dispatcher. */
    public MinecraftServer(long seed) {
        overworld = new ServerLevel(this, seed);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerLevel overworld() { return overworld; }

    public Commands getCommands() { return commands; }

    /** The console, at the overworld's spawn. */
    public CommandSourceStack createCommandSourceStack(Consumer<Component> output) {
        return new CommandSourceStack(4, new Vec3(0.5D, 64.0D, 0.5D), Vec2.ZERO, overworld, output);
    }

    /** Runs the task at once on the server thread; queues it for the next tick from inside a queued task or another thread. */
    @Override
    public void execute(Runnable task) {
        if (runningTask || Thread.currentThread() != thread) tasks.add(task);
        else task.run();
    }

    /** tell: always queues the task for the next tick */
    public void m_6937_(TickTask task) { tasks.add(task); }

    /** getTickCount */
    public int m_129921_() { return tickCount; }

    /** One tick: game time advances, queued tasks run, each entity ticks. */
    public void tickServer() {
        tickCount++;
        overworld.advanceTime();
        runningTask = true;
        for (int pending = tasks.size(); pending > 0; pending--) tasks.poll().run();
        runningTask = false;
        overworld.tickEntities();
    }
}
