/*
 * A flying mob that hovers in place and watches players. It has a large health pool, no gravity,
 * flight movement and navigation, and cannot be pushed. On each server tick it snaps its head and
 * body toward the nearest player within 50 blocks.
 */
package com.gardanex.arbiter.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1307;
import net.minecraft.class_1308;
import net.minecraft.class_1331;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class ArbiterEntity extends class_1307 {

    public ArbiterEntity(class_1299<? extends class_1307> entityType, class_1937 world) {
        super(entityType, world);
        // A flight move control with a turn limit of 20 replaces the default, to match the flying
        // navigation built below.
        this.field_6207 = new class_1331(this, 20, true);
        this.method_5875(true); 
    }

    /**
     * Health 1000, flying speed 0.6, movement speed 0.3 and knockback resistance 1.0, on top of
     * the base mob attributes.
     */
    public static class_5132.class_5133 createArbiterAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 1000.0)
                .method_26868(class_5134.field_23720, 0.6)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23718, 1.0);
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        class_1407 birdNavigation = new class_1407(this, world);
        birdNavigation.method_6332(true);
        birdNavigation.method_6354(true);
        return birdNavigation;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        
        // The Arbiter turns to face the nearest player within range.
        if (!this.method_37908().field_9236) {
            class_1657 nearest = this.method_37908().method_18460(this, 50.0);
            if (nearest != null) {
                // Freeze into looking at player
                this.method_5951(nearest, 360.0f, 360.0f);
                // Copying head yaw to body yaw keeps the whole model turned toward the player, not
                // just the head.
                this.method_5636(this.method_5791());
            }
        }
    }

    @Override
    public boolean method_5810() {
        return false; // Cannot be pushed
    }
}
