// Stand-in for Minecraft's Items (class_1802): the items the mod names, under their vanilla ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792.class_1793());
    public static final class_1792 field_8477 = register("diamond", new class_1792.class_1793());
    public static final class_1792 field_8687 = register("emerald", new class_1792.class_1793());
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792.class_1793());
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792.class_1793());
    public static final class_1792 field_8713 = register("coal", new class_1792.class_1793());
    public static final class_1792 field_8511 = register("rotten_flesh", new class_1792.class_1793());
    public static final class_1792 field_8360 = register("written_book", new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_8802 = register("diamond_sword", new class_1792.class_1793().method_7895(1561));

    static {
        class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", "diamond_block"),
                new class_1747(class_2246.field_10201, new class_1792.class_1793()));
    }

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), new class_1792(settings));
    }
}
