// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod and the host name, under their vanilla ids.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10340 = register("stone");
    public static final class_2248 field_10540 = register("obsidian");
    public static final class_2248 field_10164 = register("lava");
    public static final class_2248 field_10201 = register("diamond_block");
    public static final class_2248 field_10343 = register("cobweb");
    public static final class_2248 field_10107 = register("white_concrete");
    public static final class_2248 field_9987 = register("bedrock");

    private static class_2248 register(String id) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id),
                new class_2248(new class_4970.class_2251()));
    }
}
