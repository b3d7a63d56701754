// Stand-in for Minecraft's WolfEntity (class_1493): tame flag and owner.
package net.minecraft;

import java.util.UUID;

public class class_1493 extends class_1308 {
    public boolean tamed;
    public UUID owner;

    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    public void method_6173(boolean value) {
        tamed = value;
    }

    public void method_6170(class_1657 player) {
        owner = player.method_5667();
    }
}
