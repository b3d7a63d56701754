// Stand-in for Minecraft's MatrixStack (class_4587); the host passes one where the game would.
package net.minecraft;

public class class_4587 {
}
