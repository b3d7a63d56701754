/*
 * Tints the fog color on each background render call by nudging three shared color channels toward
 * a target chosen by the current reputation, then passing them to RenderSystem.
 */
package com.gardanex.arbiter.mixin;

import com.gardanex.arbiter.ArbiterMod;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_758.class)
public class BackgroundRendererMixin {

    /**
     * Channels persist across frames so the tint fades instead of jumping; each call moves each
     * channel by at most 0.01.
     */
    private static float red = 0.0f;
    private static float green = 0.0f;
    private static float blue = 0.0f;

    @Inject(method = "render", at = @At("HEAD"))
    private static void modifyFogColor(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness, CallbackInfo ci) {
        int karma = ArbiterMod.getCurrentReputation();

        // Thresholds are exclusive: karma of exactly -100 or 100 takes the fading branch. From
        // black, red reaches its 0.5 cap after 50 calls.
        if (karma < -100) {
            // Very Hellish (Red)
            red = Math.min(red + 0.01f, 0.5f);
            green = Math.max(green - 0.01f, 0.0f);
            blue = Math.max(blue - 0.01f, 0.0f);
        } else if (karma > 100) {
            // Positive/Blessed (Soft Gold)
            red = Math.min(red + 0.01f, 0.5f);
            green = Math.min(green + 0.01f, 0.4f);
            blue = Math.max(blue - 0.01f, 0.0f);
        } else {
            // Revert to normal
            red = Math.max(red - 0.01f, 0.0f);
            green = Math.max(green - 0.01f, 0.0f);
            blue = Math.max(blue - 0.01f, 0.0f);
        }
        RenderSystem.setShaderFogColor(red, green, blue);
    }
}
