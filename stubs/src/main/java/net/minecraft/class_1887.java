// Stand-in for Minecraft's Enchantment (class_1887), known by its id.
package net.minecraft;

public record class_1887(String id) {
}
