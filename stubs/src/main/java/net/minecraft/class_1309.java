// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects and hands.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private float health = 20.0f;
    public float maxHealth = 20.0f;
    public boolean invulnerable;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float value) {
        health = Math.max(0.0f, Math.min(value, maxHealth));
    }

    public float method_6063() {
        return maxHealth;
    }

    public void method_6025(float amount) {
        method_6033(health + amount);
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean method_6012() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    public class_1799 method_6047() {
        return class_1799.field_8037;
    }

    public class_1799 method_6079() {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (invulnerable) return false;
        method_6033(health - amount);
        if (health <= 0) method_5768();
        return true;
    }

    @Override
    public void method_5768() {
        health = 0.0f;
        super.method_5768();
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }
}
