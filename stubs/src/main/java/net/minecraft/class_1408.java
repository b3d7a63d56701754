// Stand-in for Minecraft's EntityNavigation (class_1408): how a mob finds its path.
package net.minecraft;

public class class_1408 {
    public class_1408(class_1308 entity, class_1937 world) {
    }

    public void method_6354(boolean value) {
    }
}
