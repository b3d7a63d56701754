// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots, 4 armour slots and the offhand, with a selected hotbar slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] stacks = new class_1799[41];
    public int field_7545;

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /**
     * Stacks merge here when item, name and enchantments match, ignoring damage; Minecraft merges
     * only when all of the stack's data matches.
     */
    public boolean method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 slot = stacks[i];
                boolean fits = pass == 0 ? slot.method_31574(stack.method_7909()) && slot.customName == null
                        && stack.customName == null && slot.enchantments.isEmpty() && stack.enchantments.isEmpty()
                        : slot.method_7960();
                if (fits) {
                    if (pass == 1) {
                        stacks[i] = slot = stack.method_7972();
                        slot.method_7939(0);
                    }
                    int moved = Math.min(stack.method_7947(), stack.method_7909().maxCount - slot.method_7947());
                    slot.method_7939(slot.method_7947() + moved);
                    stack.method_7934(moved);
                }
            }
        }
        return stack.method_7960();
    }
}
