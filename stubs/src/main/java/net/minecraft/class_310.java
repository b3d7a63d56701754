// Stand-in for Minecraft's MinecraftClient (class_310): the open screen, the window size, the text renderer and the player.
package net.minecraft;

public class class_310 {
    public class_437 field_1755;
    public class_1657 field_1724;
    public final class_327 field_1772 = new class_327();
    /**
     * Fixed here; the game's scaled size follows the window.
     */
    public int width = 427;
    public int height = 240;

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }
}
