// Stand-in for Minecraft's Camera (class_4184); the host passes one where the game would.
package net.minecraft;

public class class_4184 {
}
