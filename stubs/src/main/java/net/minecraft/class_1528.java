// Stand-in for Minecraft's WitherEntity (class_1528): a hostile mob.
package net.minecraft;

public class class_1528 extends class_1588 {
    public class_1528(class_1299<? extends class_1528> type, class_1937 world) {
        super(type, world);
    }
}
