// Stand-in for Minecraft's BackgroundRenderer (class_758); the host passes one where the game would.
package net.minecraft;

public class class_758 {
}
