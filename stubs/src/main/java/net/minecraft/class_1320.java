// Stand-in for Minecraft's EntityAttribute (class_1320), known by its id.
package net.minecraft;

public record class_1320(String id) {
}
