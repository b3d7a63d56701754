/*
 * Adds an Arbiter Config button to the targeted screen once its widgets are built; pressing it
 * opens ArbiterConfigScreen with that screen as parent.
 */
package com.gardanex.arbiter.mixin;

import com.gardanex.arbiter.client.gui.ArbiterConfigScreen;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public class GameMenuMixin extends class_437 {

    protected GameMenuMixin(class_2561 title) {
        super(title);
    }

    /**
     * Injected at TAIL so the button is added after the screen's own widgets, at fixed position
     * 10,10 with size 100 by 20.
     */
    @Inject(method = "initWidgets", at = @At("TAIL"))
    private void addArbiterButton(CallbackInfo ci) {
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Arbiter Config"), (button) -> {
            this.field_22787.method_1507(new ArbiterConfigScreen(this));
        }).method_46434(10, 10, 100, 20).method_46431());
    }
}
