// Stand-in for Brigadier (stubs/): the context a command runs in.
package com.mojang.brigadier.context;

public record CommandContext<S>(S source) {
    public S getSource() { return source; }
}
