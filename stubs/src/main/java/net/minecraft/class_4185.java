// Stand-in for Minecraft's ButtonWidget (class_4185) with its Builder (class_7840) and PressAction (class_4241).
package net.minecraft;

public class class_4185 {
    public boolean field_22763 = true;
    private class_2561 message;
    private final class_4241 onPress;
    public final int x, y, width, height;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 value) {
        message = value;
    }

    /**
     * The inactive check sits here, whereas in Minecraft onPress runs the action regardless and
     * the active check is made by the mouse and key handling.
     */
    public void method_25306() {
        if (field_22763) onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
