// Stand-in for Minecraft's ModelPart (class_630): baked cuboids and named children; rendering draws 24 vertices a cuboid.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_630 {
    public final List<float[]> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<float[]> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    /**
     * A missing name gives null here, unlike Minecraft, which throws NoSuchElementException.
     */
    public class_630 method_32086(String name) {
        return children.get(name);
    }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        vertices.vertices += cuboids.size() * 24;
        children.values().forEach(child -> child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha));
    }
}
