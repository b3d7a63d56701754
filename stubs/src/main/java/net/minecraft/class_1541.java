// Stand-in for Minecraft's TntEntity (class_1541): primed TNT.
package net.minecraft;

public class class_1541 extends class_1297 {
    public class_1541(class_1299<? extends class_1541> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The igniter is ignored here, while Minecraft stores it as the entity that caused the TNT.
     */
    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        this(class_1299.field_6063, world);
        method_24203(x, y, z);
    }
}
