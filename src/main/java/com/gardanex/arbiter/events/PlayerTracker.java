package com.gardanex.arbiter.events;

import com.gardanex.arbiter.ArbiterMod;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.class_1269;
import net.minecraft.class_3222;

/**
 * Keeps a short per-player action history and feeds kills into trials; entries are keyed by player
 * UUID, so a respawned or rejoined player keeps its history, and never removed here.
 */
public class PlayerTracker {

    // Cache to track what a player has done recently (last 10 events)
    private static final Map<UUID, List<String>> RECENT_ACTIONS = new ConcurrentHashMap<>();

    public static void register() {
        // Track Mob Kills
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, player, entity) -> {
            // Only server players can be logged or given trial progress.
            if (player instanceof class_3222 serverPlayer) {
                // Count it as a kill only if the target has no health left
                if (entity.method_6032() <= 0) {
                    logAction(serverPlayer, "Killed " + entity.method_5864().method_5897().getString());
                    TrialManager.updateProgress(serverPlayer, "KILL_MOBS");
                }
            }
        });

        // Track Chat
        ServerMessageEvents.CHAT_MESSAGE.register((message, sender, params) -> {
            // Messages without a sender are skipped because the log and memory both need a player
            // name.
            if (sender != null) {
                String content = message.method_46291().getString();
                logAction(sender, "SAID: \"" + content + "\"");

                // Log to global memory
                ArbiterMod.getMemoryManager().addChat(sender.method_5477().getString() + ": " + content);
                ArbiterMod.getMemoryManager().addEvent("CHAT: " + sender.method_5477().getString());
            }
        });

        // Track block use (building)
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Client-side calls are skipped, so each use is logged once, by the server.
            if (!world.field_9236 && player instanceof class_3222 serverPlayer) {
                // Only log on every 20th world tick
                if (world.method_8510() % 20 == 0) {
                    logAction(serverPlayer, "BUILT AT: " + hitResult.method_17777().method_23854());
                }
            }
            return class_1269.field_5811;
        });

        // Track Sleep
        EntitySleepEvents.START_SLEEPING.register((entity, pos) -> {
            if (entity instanceof class_3222 serverPlayer) {
                String log = "SLEPT AT: " + pos.method_23854();
                logAction(serverPlayer, log);
                ArbiterMod.getMemoryManager().addEvent(serverPlayer.method_5477().getString() + " " + log);
            }
        });
    }

    /**
     * Caps the list at ten entries by dropping the oldest; with one add per call, a single removal
     * is enough.
     */
    public static void logAction(class_3222 player, String action) {
        RECENT_ACTIONS.computeIfAbsent(player.method_5667(), k -> new ArrayList<>()).add(action);
        // Keep memory fresh (only last 10 actions for context window)
        if (RECENT_ACTIONS.get(player.method_5667()).size() > 10) {
            RECENT_ACTIONS.get(player.method_5667()).remove(0);
        }
    }

    /**
     * Builds a snapshot of the player's state plus recent actions; a player with no history gets
     * an empty array.
     */
    public static JsonObject getContext(class_3222 player) {
        JsonObject context = new JsonObject();
        context.addProperty("username", player.method_5477().getString());
        context.addProperty("health", player.method_6032());
        context.addProperty("food", player.method_7344().method_7586());
        context.addProperty("dimension", player.method_14220().method_27983().method_29177().toString());
        context.addProperty("main_hand_item", player.method_6047().method_7909().method_7848().getString());
        context.addProperty("off_hand_item", player.method_6079().method_7909().method_7848().getString());

        JsonArray actions = new JsonArray();
        // The default list is never stored, so reading context adds no map entry.
        RECENT_ACTIONS.getOrDefault(player.method_5667(), new ArrayList<>()).forEach(actions::add);
        context.add("recent_events", actions);

        return context;
    }
}
