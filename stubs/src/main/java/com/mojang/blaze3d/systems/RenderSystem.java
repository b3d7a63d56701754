// Stand-in for Minecraft's RenderSystem: keeps the shader fog colour.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static final float[] FOG_COLOR = new float[3];

    public static void setShaderFogColor(float red, float green, float blue) {
        FOG_COLOR[0] = red;
        FOG_COLOR[1] = green;
        FOG_COLOR[2] = blue;
    }

    public static float[] getShaderFogColor() {
        return FOG_COLOR.clone();
    }
}
