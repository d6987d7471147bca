// Stand-in for Mixin (stubs/): an injected callback's handle that can set the return value.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public void setReturnValue(R value) {
        returnValue = value;
        cancel();
    }

    public R getReturnValue() { return returnValue; }
}
