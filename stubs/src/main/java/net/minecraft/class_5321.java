// Stand-in for Minecraft's RegistryKey (class_5321): names a world.
package net.minecraft;

public record class_5321<T>(class_2960 value) {
    public class_2960 method_29177() {
        return value;
    }
}
