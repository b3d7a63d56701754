// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects that run out, and hands.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private float health = 20.0f;
    public float maxHealth = 20.0f;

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
        class_1293 old = effects.get(effect.effect());
        // The stronger effect stays: a higher amplifier or, at the same amplifier, the longer duration.
        if (old != null && (effect.amplifier() < old.amplifier()
                || effect.amplifier() == old.amplifier() && effect.duration() <= old.duration())) return false;
        effects.put(effect.effect(), effect);
        return true;
    }

    @Override
    public void method_5773() {
        // Every effect counts down one tick and is removed at 0.
        effects.replaceAll((type, e) -> new class_1293(type, e.duration() - 1, e.amplifier()));
        effects.values().removeIf(e -> e.duration() <= 0);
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

    /**
     * The full amount always comes off and true returns, even when already dead; Minecraft applies
     * armour and invulnerability and can return false.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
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
