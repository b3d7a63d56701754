// Stand-in for Mixin's CallbackInfo: passed to injected handlers (no members used).
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    public CallbackInfo() {}
}
