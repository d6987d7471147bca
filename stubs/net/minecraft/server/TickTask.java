// Stand-in for Minecraft 1.20.1 (stubs/): a task handed to the server, with the tick it was handed on.
package net.minecraft.server;

public record TickTask(int tick, Runnable runnable) implements Runnable {
    @Override
    public void run() { runnable.run(); }
}
