// Stand-in for Minecraft's Random (class_5819), over java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public float method_43057() {
        return random.nextFloat();
    }

    public void method_43052(long seed) {
        random.setSeed(seed);
    }
}
