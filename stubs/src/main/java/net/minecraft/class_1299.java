// Stand-in for Minecraft's EntityType (class_1299) with its Builder (class_1300) and factory (class_4049).
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * Minecraft's player type builds with a factory that gives null, so creating a player there
     * returns null; here the factory is null and method_5883 throws a NullPointerException for
     * this type.
     */
    public static final class_1299<class_3222> field_6097 = register("player", null, 0.6f, 1.8f);
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1538::new, 0.0f, 0.0f);
    public static final class_1299<class_1541> field_6063 = register("tnt", class_1541::new, 0.98f, 0.98f);
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, 0.25f, 0.25f);
    public static final class_1299<class_1533> field_6043 = register("item_frame", class_1533::new, 0.5f, 0.5f);
    public static final class_1299<class_1642> field_6051 = register("zombie", class_1642::new, 0.6f, 1.95f);
    public static final class_1299<class_1560> field_6091 = register("enderman", class_1560::new, 0.6f, 2.9f);
    public static final class_1299<class_1528> field_6119 = register("wither", class_1528::new, 0.9f, 3.5f);
    public static final class_1299<class_1439> field_6147 = register("iron_golem", class_1439::new, 1.4f, 2.7f);
    public static final class_1299<class_1493> field_6055 = register("wolf", class_1493::new, 0.6f, 0.85f);
    public static final class_1299<class_1498> field_6139 = register("horse", class_1498::new, 1.4f, 1.6f);
    private final class_4049<T> factory;
    public final float width;
    public final float height;

    public class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", id),
                new class_1299<>(factory, width, height));
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43471("entity." + id.namespace() + "." + id.path());
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group is ignored here, while Minecraft keeps it on the built type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float w, float h) {
            width = w;
            height = h;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, width, height);
        }
    }
}
