/*
 * An item subclass that adds no behaviour; its settings go straight to the superclass.
 */
package com.gardanex.arbiter.items;

import net.minecraft.class_1792;

public class SacredTomeItem extends class_1792 {
    public SacredTomeItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
