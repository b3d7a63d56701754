// Stand-in for Minecraft's ItemStack (class_1799): an item with a count, damage, custom name and enchantments.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    public class_2561 customName;
    public final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int value) {
        count = value;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    /**
     * Copying an empty stack gives a new stack here, while Minecraft returns its shared empty
     * stack.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.customName = customName;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public boolean method_7963() {
        return item.maxDamage > 0;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int value) {
        damage = value;
    }

    public void method_7977(class_2561 name) {
        customName = name;
    }

    public void method_7978(class_1887 enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public class_2561 method_7964() {
        return customName != null ? customName : method_7909().method_7848();
    }
}
