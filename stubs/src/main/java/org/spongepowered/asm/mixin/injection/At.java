// Stand-in for Mixin's @At: an injection point such as "HEAD" or "TAIL" (kept at runtime).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    String value();
}
