/*
 * Describes and draws the entity's one-part model. getTexturedModelData defines a part named
 * "cube" on a 64 x 32 texture. The constructor fetches that part from the baked root by the same
 * name, so the two names must match. The draw method forwards every argument to that part, and no
 * pose is ever applied.
 */
package com.gardanex.arbiter.client.model;

import com.gardanex.arbiter.entity.ArbiterEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * One 16 x 16 x 16 cube filling the 1 x 1 x 1 entity, standing on the ground (y 24 in model space).
 */
public class ArbiterEntityModel extends class_583<ArbiterEntity> {
    private final class_630 cube;

    public ArbiterEntityModel(class_630 root) {
        this.cube = root.method_32086("cube");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        // Origin (-8, 8, -8) with size 16 on each axis spans x and z from -8 to 8 and y from 8 to
        // 24, which puts the cube's bottom face at y 24.
        modelData.method_32111().method_32117("cube",
                class_5606.method_32108().method_32101(0, 0).method_32097(-8.0F, 8.0F, -8.0F, 16.0F, 16.0F, 16.0F),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        return class_5607.method_32110(modelData, 64, 32);
    }

    /**
     * Left empty, so the cube keeps the pose from getTexturedModelData whatever entity state is
     * passed in.
     */
    @Override
    public void method_2819(ArbiterEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        cube.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
