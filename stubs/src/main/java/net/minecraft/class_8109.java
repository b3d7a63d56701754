// Stand-in for Minecraft's DamageSources (class_8109): the magic source.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48831() {
        return new class_1282("magic");
    }
}
