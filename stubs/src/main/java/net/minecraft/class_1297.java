// Stand-in for Minecraft's Entity (class_1297): position, angles, velocity, name, flags, command tags and removal.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public class_1937 field_6002;
    private final class_1299<?> type;
    protected UUID uuid = UUID.randomUUID();
    private final class_5819 random = new class_5819();
    private final Set<String> tags = new HashSet<>();
    public double x, y, z;
    public double velocityX, velocityY, velocityZ;
    public boolean field_6037;
    public float yaw, pitch, headYaw, bodyYaw;
    public class_2561 customName;
    public boolean invisible, removed;
    public int fireTicks;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_24203(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_24203(x, y, z);
        this.yaw = yaw;
        this.headYaw = yaw;
        this.pitch = pitch;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_238 method_5829() {
        float w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public double distanceTo(class_1297 other) {
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public float method_5791() {
        return headYaw;
    }

    public void method_5636(float value) {
        bodyYaw = value;
    }

    public void method_5762(double dx, double dy, double dz) {
        velocityX += dx;
        velocityY += dy;
        velocityZ += dz;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return customName != null ? customName : type.method_5897();
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    /**
     * The flag passed here is dropped; the game's entity stores it.
     */
    public void method_5875(boolean value) {
    }

    public void method_5648(boolean value) {
        invisible = value;
    }

    /**
     * Sets the fire time outright to seconds times 20, so a short call cuts a longer burn; the
     * game only ever lengthens it.
     */
    public void method_5639(int seconds) {
        fireTicks = seconds * 20;
    }

    public Set<String> method_5752() {
        return tags;
    }

    /**
     * No cap on the number of tags here; the game refuses a new tag once an entity holds 1024.
     */
    public boolean method_5780(String tag) {
        return tags.add(tag);
    }

    public class_5819 method_6051() {
        return random;
    }

    public class_1937 method_37908() {
        return field_6002;
    }

    public MinecraftServer method_5682() {
        return field_6002 instanceof class_3218 world ? world.method_8503() : null;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_5810() {
        return true;
    }

    /**
     * Ticking does nothing here, unlike the game's base entity tick.
     */
    public void method_5773() {
    }

    public void method_5768() {
        method_31472();
    }

    public void method_31472() {
        removed = true;
        field_6002.entities.remove(this);
    }

    public boolean method_5805() {
        return !removed;
    }
}
