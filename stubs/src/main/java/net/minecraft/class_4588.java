// Stand-in for Minecraft's VertexConsumer (class_4588): counts the vertices drawn into it.
package net.minecraft;

public class class_4588 {
    public int vertices;
}
