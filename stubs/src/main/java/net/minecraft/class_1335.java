// Stand-in for Minecraft's MoveControl (class_1335): the mob it moves.
package net.minecraft;

public class class_1335 {
    public final class_1308 entity;

    public class_1335(class_1308 entity) {
        this.entity = entity;
    }
}
