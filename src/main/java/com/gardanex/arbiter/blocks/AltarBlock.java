/*
 * Handles right-clicks on the altar, on the server side only. An empty main hand gets a refusal
 * message. The sacred tome sets a saved omniscience flag and uses up one copy. Any other held
 * stack is graded by words in its display name, announced, sent to the Arbiter as a judgment
 * request, and then removed whole.
 */
package com.gardanex.arbiter.blocks;

import com.gardanex.arbiter.ArbiterMod;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class AltarBlock extends class_2248 {
    public AltarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Client-side calls return at once, so the grading, the judgment request and the stack
        // removal run once per click, on the server.
        if (world.field_9236) return class_1269.field_5812;

        // Only the main-hand stack is read; the hand parameter is not consulted.
        class_1799 stack = player.method_6047();
        
        if (!stack.method_7960()) {
            String itemName = stack.method_7909().method_7848().getString();
            int count = stack.method_7947();
            
            // Secret Item Check
            if (stack.method_31574(ArbiterMod.SACRED_TOME)) {
                 // The tome is checked before grading, so it never reaches the judgment request.
                 // The flag is written and saved before the single item is taken.
                 player.method_7353(class_2561.method_43470("§6§l[The Arbiter] §fYou offer the Codex... I see ALL now."), false);
                 ArbiterMod.getMemoryManager().getMemory().addProperty("omniscience_active", true);
                 ArbiterMod.getMemoryManager().save();
                 stack.method_7934(1);
                 return class_1269.field_5812;
            }

            // THE COMPREHENSIVE LOOT SYSTEM
            String value = "UNKNOWN";
            
            // The tiers are tested top to bottom with case-sensitive substring matches, and the
            // first match wins. "Dragon Egg" is LEGENDARY at any count, while "Enchanted Golden
            // Apple" misses every legendary word and lands in the second tier.
            if (itemName.contains("Netherite") || itemName.contains("Star") || itemName.contains("Dragon") || itemName.contains("Beacon") || itemName.contains("Elytra")) {
                value = "LEGENDARY (GOD-TIER SACRIFICE)";
            } else if (itemName.contains("Diamond") || itemName.contains("Emerald") || itemName.contains("Gold") || itemName.contains("Enchanted")) {
                 // Only this tier looks at the count: 32 diamonds grade EXPENSIVE and 31 grade
                 // MODERATE.
                 if (count >= 32) value = "EXPENSIVE (VERY PLEASING)";
                 else value = "MODERATE (ACCEPTABLE)";
            } else if (itemName.contains("Dirt") || itemName.contains("Cobble") || itemName.contains("Rotten") || itemName.contains("Sand")) {
                value = "TRASH (INSULTING)";
            } else {
                value = "COMMON (MEAGER)";
            }

            player.method_7353(class_2561.method_43470("§6[The Arbiter] §7The Altar consumes your " + itemName + "..."), false);
            
            // Immediate call to judgment.
            // We inject the VALUE into the prompt.
            ArbiterMod.requestJudgment((class_3222)player, "I offer you this sacrifice: " + count + "x " + itemName + ". (Perceived Value: " + value + ")");

            // The whole stack goes, after the request text has already captured the count and the
            // name.
            stack.method_7934(count);
            return class_1269.field_5812;
        }

        // Reached only with an empty main hand, and it returns a different result from the success
        // paths above.
        player.method_7353(class_2561.method_43470("§6[The Arbiter] §7The Altar is cold. Give it something to consume."), false);
        return class_1269.field_5811;
    }
}
