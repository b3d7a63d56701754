// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod and the host name, under their vanilla ids.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10340 = register("stone", 1.5f);
    public static final class_2248 field_10540 = register("obsidian", 50.0f);
    public static final class_2248 field_10164 = register("lava", 100.0f);
    public static final class_2248 field_10201 = register("diamond_block", 5.0f);
    public static final class_2248 field_10343 = register("cobweb", 4.0f);
    public static final class_2248 field_10107 = register("white_concrete", 1.8f);
    public static final class_2248 field_9987 = register("bedrock", -1.0f);

    private static class_2248 register(String id, float strength) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id),
                new class_2248(new class_4970.class_2251().method_9632(strength)));
    }
}
