// Stand-in for Minecraft's WolfEntity (class_1493): a mob that can be tamed.
package net.minecraft;

public class class_1493 extends class_1308 {
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    public void method_6173(boolean value) {
    }

    public void method_6170(class_1657 player) {
    }
}
