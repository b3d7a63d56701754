// Stand-in for Minecraft's HorseEntity (class_1498): tame flag, owner and saddle.
package net.minecraft;

import java.util.UUID;

public class class_1498 extends class_1308 {
    public boolean tame;
    public UUID owner;
    public boolean saddled;

    public class_1498(class_1299<? extends class_1498> type, class_1937 world) {
        super(type, world);
    }

    public void method_6766(boolean value) {
        tame = value;
    }

    public void method_6732(UUID value) {
        owner = value;
    }

    public void method_6576(class_3419 category) {
        saddled = true;
    }
}
