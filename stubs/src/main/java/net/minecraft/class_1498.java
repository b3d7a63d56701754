// Stand-in for Minecraft's HorseEntity (class_1498): a mob that can be tamed and saddled.
package net.minecraft;

import java.util.UUID;

public class class_1498 extends class_1308 {
    public class_1498(class_1299<? extends class_1498> type, class_1937 world) {
        super(type, world);
    }

    public void method_6766(boolean value) {
    }

    public void method_6732(UUID value) {
    }

    public void method_6576(class_3419 category) {
    }
}
