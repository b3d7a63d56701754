// Stand-in for Minecraft's Text (class_2561): literal and translatable text.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_2561 method_43470(String string) {
        return () -> string;
    }

    static class_2561 method_43471(String key) {
        return () -> class_2477.translate(key);
    }
}
