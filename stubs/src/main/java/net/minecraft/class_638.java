// Stand-in for Minecraft's ClientWorld (class_638); the host passes one where the game would.
package net.minecraft;

public class class_638 {
}
