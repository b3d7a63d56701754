/*
 * Checks that MemoryManager keeps reputation, the event and chat logs, the chat limit and
 * per-player states in a file, by writing through one manager and reading back through a new one.
 * Before each test the system property standin.gameDir is pointed at a JUnit temp folder, which
 * FabricLoader.getConfigDir uses as its root, so each test starts without a memory file;
 * afterwards the earlier value is put back.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gardanex.arbiter.memory.MemoryManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MemoryTest {
    private String gameDir;

    @BeforeEach
    void useOwnGameDir(@TempDir Path dir) {
        // Saved before it is overwritten so restoreGameDir can restore it.
        gameDir = System.getProperty("standin.gameDir");
        System.setProperty("standin.gameDir", dir.toString());
    }

    @AfterEach
    void restoreGameDir() {
        System.setProperty("standin.gameDir", gameDir);
    }

    @Test
    void memorySurvivesANewManagerOnTheSameFile() {
        UUID uuid = UUID.randomUUID();
        MemoryManager memory = new MemoryManager();
        // Updates add to a running total: -5 then +3 must reload as -2, not 3.
        memory.updateReputation(-5);
        memory.updateReputation(3);
        memory.addEvent("Steve SLEPT AT: 1, 64, 0");
        memory.addChat("Steve: hello");
        memory.setPlayerState(uuid, 6);
        // The second manager shares nothing in memory with the first, so all it reports must come
        // from the file.
        MemoryManager again = new MemoryManager();
        assertEquals(-2, again.getReputation());
        assertEquals(List.of("Steve SLEPT AT: 1, 64, 0"), again.getEventLog());
        assertEquals(List.of("Steve: hello"), again.getChatLog());
        assertEquals(6, again.getPlayerState(uuid));
    }

    @Test
    void emptyOrMalformedFileIsReadAsEmptyMemory() throws Exception {
        // Same place the manager reads: arbiter/memory.json under the config folder of the temp
        // game dir.
        Path file = Files.createDirectories(FabricLoader.getInstance().getConfigDir().resolve("arbiter")).resolve("memory.json");
        // An empty file and a cut-off JSON object; each must load as reputation 0.
        for (String text : new String[] {"", "{\"reputation\": 5,"}) {
            Files.writeString(file, text);
            MemoryManager memory = new MemoryManager();
            assertEquals(0, memory.getReputation());
            memory.updateReputation(2);
            // Going from 0 to 2 and reading it back with a fresh manager shows the bad file was
            // replaced by a valid one.
            assertEquals(2, new MemoryManager().getReputation());
        }
    }

    @Test
    void eventLogKeepsFiftyAndChatLogItsLimit() {
        MemoryManager memory = new MemoryManager();
        // 55 events against a cap of 50: events 0 to 4 drop, so the kept log starts at event 5.
        for (int i = 0; i < 55; i++) memory.addEvent("event " + i);
        // The limit is set before any chat, so 5 chats against a limit of 3 leave chat 2 to chat
        // 4.
        memory.setChatMemoryLimit(3);
        for (int i = 0; i < 5; i++) memory.addChat("chat " + i);
        MemoryManager again = new MemoryManager();
        assertEquals(50, again.getEventLog().size());
        assertEquals("event 5", again.getEventLog().get(0));
        assertEquals(List.of("chat 2", "chat 3", "chat 4"), again.getChatLog());
        // The limit itself is stored, not only applied.
        assertEquals(3, again.getChatMemoryLimit());
    }
}
