/*
 * Adds an Arbiter Config button beside the targeted screen's normal widgets and draws the saved
 * karma with a label in the top-left corner on each render.
 */
package com.gardanex.arbiter.mixin;

import com.gardanex.arbiter.ArbiterMod;
import com.gardanex.arbiter.client.gui.ArbiterConfigScreen;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public class TitleScreenMixin extends class_437 {

    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * The button sits 104 pixels right of the screen centre on the row after y; with width 854, y
     * 100 and spacing 24 it lands at x 531, y 124.
     */
    @Inject(at = @At("TAIL"), method = "initWidgetsNormal")
    private void addArbiterButton(int y, int spacingY, CallbackInfo ci) {
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Arbiter Config"), (button) -> {
            this.field_22787.method_1507(new ArbiterConfigScreen(this));
        }).method_46434(this.field_22789 / 2 + 104, y + spacingY, 100, 20).method_46431());
    }
    
    @Inject(method = "render", at = @At("TAIL"))
    public void renderArbiterStatus(class_4587 matrices, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        int karma = 0;
        // Karma shows as 0 while the memory manager is not yet created.
        if (ArbiterMod.getMemoryManager() != null) {
            karma = ArbiterMod.getMemoryManager().getReputation();
        }

        // Colour and label use different cut-offs: 0 shows green and Neutral, 51 Blessed, -51 red
        // and Damned, and 50 or -50 still Neutral.
        String color = (karma >= 0) ? "§a" : "§c";
        String status = (karma > 50) ? "Blessed" : (karma < -50) ? "Damned" : "Neutral";

        this.field_22793.method_1720(
            matrices,
            "§6Arbiter Karma: " + color + karma + " §8(" + status + ")",
            10.0f, 10.0f, 0xFFFFFF
        );
    }
}
