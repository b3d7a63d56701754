// Stand-in for Minecraft's MobEntity (class_1308): move control, navigation and looking at an entity.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected class_1335 field_6207;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        method_5965(world);
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133();
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1408(this, world);
    }

    public void method_5977(boolean value) {
    }

    /**
     * Minecraft turns by at most maxYawChange and maxPitchChange per call; this stub faces the
     * target at once.
     */
    public void method_5951(class_1297 target, float maxYawChange, float maxPitchChange) {
        double dx = target.x - x;
        double dz = target.z - z;
        double dy = target.y - y;
        yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
        headYaw = yaw;
        pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI);
    }
}
