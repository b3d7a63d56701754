// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod names, under their vanilla ids.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15152 = new class_3414("entity.generic.explode");
    public static final class_3414 field_38075 = new class_3414("entity.warden.sonic_boom");
}
