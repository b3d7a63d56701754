/*
 * Item whose constructor adds one setting before passing the settings to the parent.
 */
package com.gardanex.arbiter.items;

import net.minecraft.class_1792;
import net.minecraft.class_1814;

public class BookOfSatanItem extends class_1792 {
    public BookOfSatanItem(class_1792.class_1793 settings) {
        super(settings.method_7894(class_1814.field_8904));
    }
}
