// Stand-in for Mixin (stubs/): an injected callback's handle.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private boolean cancelled;

    /**
     * Never checks cancellability, unlike Mixin, which throws on non-cancellable injections.
     */
    public void cancel() { cancelled = true; }

    public boolean isCancelled() { return cancelled; }
}
