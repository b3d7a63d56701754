// Stand-in for Minecraft's EntityNavigation (class_1408): the mob and world it paths in, and whether it may swim.
package net.minecraft;

public class class_1408 {
    public final class_1308 entity;
    public final class_1937 world;
    public boolean canSwim;

    public class_1408(class_1308 entity, class_1937 world) {
        this.entity = entity;
        this.world = world;
    }

    public void method_6354(boolean value) {
        canSwim = value;
    }
}
