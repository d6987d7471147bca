// Stand-in for Minecraft 1.20.1 (stubs/): the client options.
package net.minecraft.client;

public class Options {
    /** keyAttack: the left mouse button */
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", true, 0);
}
