// Stand-in for Mixin's annotations (stubs/): only so the mixins compile; nothing weaves them here.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();

    String target() default "";
}
