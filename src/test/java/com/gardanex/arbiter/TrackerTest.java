/*
 * Drives scripted player steps through Game and checks what PlayerTracker keeps in the player's
 * context and what reaches the shared MemoryManager. Game.reset runs before each test.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.arbiter.events.PlayerTracker;
import com.gardanex.arbiter.memory.MemoryManager;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrackerTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void killsChatBuildingAndSleepReachTheContextAndMemory() {
        // Runs 20 minus (method_8510 mod 20) ticks: a value of 37 gives 37 % 20 = 17, so 3 ticks,
        // bringing it to a multiple of 20.
        Game.HOST.tick(20 - (int) (Game.player().method_14220().method_8510() % 20));
        Game.run("!attack zombie 1", "hello there", "!sleep", "!use", "!tick 1", "!use");
        List<String> recent = new ArrayList<>();
        PlayerTracker.getContext(Game.player()).getAsJsonArray("recent_events").forEach(e -> recent.add(e.getAsString()));
        // Only the last four entries are compared: the two !use steps a tick apart add one BUILT
        // entry, since a second would push Killed Zombie out of the last four.
        assertEquals(List.of("Killed Zombie", "SAID: \"hello there\"", "SLEPT AT: 1, 64, 0", "BUILT AT: 1, 64, 0"),
                recent.subList(recent.size() - 4, recent.size()));
        // The old player is kept so its context can be compared once !die makes Game.player() a
        // new object; equal recent_events show the history carries over.
        class_3222 old = Game.player();
        Game.run("!die");
        assertEquals(PlayerTracker.getContext(old).get("recent_events"), PlayerTracker.getContext(Game.player()).get("recent_events"));
        MemoryManager memory = ArbiterMod.getMemoryManager();
        List<String> events = memory.getEventLog();
        // The event log records chat as CHAT: Steve without the words and the sleep with the name
        // in front; nothing after the sleep, neither the build nor the death, is added.
        assertEquals(List.of("CHAT: Steve", "Steve SLEPT AT: 1, 64, 0"), events.subList(events.size() - 2, events.size()));
        assertEquals("Steve: hello there", memory.getChatLog().get(memory.getChatLog().size() - 1));
    }

    @Test
    void recentActionsKeepTheLastTen() {
        // 12 actions against a cap of 10: actions 0 and 1 fall off, so the first kept is action 2.
        for (int i = 0; i < 12; i++) PlayerTracker.logAction(Game.player(), "action " + i);
        JsonArray recent = PlayerTracker.getContext(Game.player()).getAsJsonArray("recent_events");
        assertEquals(10, recent.size());
        assertEquals("action 2", recent.get(0).getAsString());
    }
}
