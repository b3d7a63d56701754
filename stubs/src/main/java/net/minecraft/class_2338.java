// Stand-in for Minecraft's BlockPos (class_2338): an integer block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_33096(int newY) {
        return new class_2338(x, newY, z);
    }

    public String method_23854() {
        return x + ", " + y + ", " + z;
    }
}
