// Stand-in for Minecraft's ItemGroups (class_7706): the creative tab the mod adds to.
package net.minecraft;

public class class_7706 {
    public static final class_1761 field_40197 = new class_1761();
}
