// Stand-in for Minecraft's TextRenderer (class_327): remembers what was drawn; each character is 6 pixels wide.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_327 {
    public final List<String> drawn = new CopyOnWriteArrayList<>();

    public int method_1720(class_4587 matrices, String text, float x, float y, int color) {
        drawn.add(text);
        return (int) x + text.length() * 6;
    }

    public int method_30881(class_4587 matrices, class_2561 text, float x, float y, int color) {
        return method_1720(matrices, text.getString(), x, y, color);
    }

    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }
}
