/*
 * Keeps the mod's persistent memory as one JSON object in arbiter/memory.json under the loader's
 * config directory: reputation, per-player integer states, a chat memory limit and copies of two
 * capped logs. The event and chat logs live as string lists that load fills from the file. Each
 * add rebuilds the matching JSON array from its list, and the mutating methods write the whole
 * object back through save.
 */
package com.gardanex.arbiter.memory;

import com.gardanex.arbiter.ArbiterMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;

public class MemoryManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final File configFile;
    private JsonObject memoryData;
    private List<String> eventLog = new ArrayList<>();
    private List<String> chatLog = new ArrayList<>();
    /**
     * Default cap for chatLog, replaced by chat_memory_limit from the file when present.
     */
    private int chatMemoryLimit = 100;

    public MemoryManager() {
        Path configDir = FabricLoader.getInstance().getConfigDir().resolve("arbiter");
        File dir = configDir.toFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.configFile = configDir.resolve("memory.json").toFile();
        load();
    }

    private void load() {
        // A missing file is written out at once as an empty object, and both logs start empty.
        if (!configFile.exists()) {
            this.memoryData = new JsonObject();
            save();
            return;
        }

        try (FileReader reader = new FileReader(configFile)) {
            // An empty file yields null here and malformed JSON throws; both are read as an empty
            // memory.
            this.memoryData = GSON.fromJson(reader, JsonObject.class);
            if (memoryData == null) memoryData = new JsonObject();
            // Entries are read with getAsString, so the arrays are expected to hold plain strings.
            if (memoryData.has("history_log")) {
                JsonArray history = memoryData.getAsJsonArray("history_log");
                for (int i = 0; i < history.size(); i++) {
                    eventLog.add(history.get(i).getAsString());
                }
            }
            if (memoryData.has("chat_log")) {
                JsonArray chat = memoryData.getAsJsonArray("chat_log");
                for (int i = 0; i < chat.size(); i++) {
                    chatLog.add(chat.get(i).getAsString());
                }
            }
            if (memoryData.has("chat_memory_limit")) {
                this.chatMemoryLimit = memoryData.get("chat_memory_limit").getAsInt();
            }
        } catch (IOException | JsonParseException e) {
            ArbiterMod.LOGGER.error("Failed to load Arbiter memory", e);
            this.memoryData = new JsonObject();
        }
    }

    /**
     * Synchronized so two saves on this instance do not interleave their writes; the object is
     * serialized with pretty printing.
     */
    public synchronized void save() {
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(memoryData, writer);
        } catch (IOException e) {
            ArbiterMod.LOGGER.error("Failed to save Arbiter memory", e);
        }
    }

    public JsonObject getMemory() {
        return memoryData;
    }

    public int getReputation() {
        // A missing reputation reads as 0, so a fresh or cleared memory starts at 0.
        return memoryData.has("reputation") ? memoryData.get("reputation").getAsInt() : 0;
    }

    public void updateReputation(int delta) {
        memoryData.addProperty("reputation", getReputation() + delta);
        save();
    }

    public void addEvent(String event) {
        eventLog.add(event);
        // Keeps at most 50 events: the 51st add drops the oldest, so the saved history_log holds
        // the latest 50.
        if (eventLog.size() > 50) {
            eventLog.remove(0);
        }
        
        JsonArray history = new JsonArray();
        for (String e : eventLog) {
            history.add(e);
        }
        memoryData.add("history_log", history);
        save();
    }

    public void addChat(String message) {
        chatLog.add(message);
        // A loop, since load does not trim, so a file holding more entries than its limit is cut
        // down on the first add.
        while (chatLog.size() > chatMemoryLimit) {
            chatLog.remove(0);
        }
        JsonArray chat = new JsonArray();
        for (String c : chatLog) {
            chat.add(c);
        }
        memoryData.add("chat_log", chat);
        save();
    }

    public void setChatMemoryLimit(int limit) {
        this.chatMemoryLimit = limit;
        memoryData.addProperty("chat_memory_limit", limit);
        // Lowering the limit drops the oldest entries at once; a limit of 0 empties the list.
        while (chatLog.size() > chatMemoryLimit) {
            chatLog.remove(0);
        }
        save();
    }

    public int getChatMemoryLimit() {
        return chatMemoryLimit;
    }

    public List<String> getChatLog() {
        return chatLog;
    }

    public List<String> getEventLog() {
        return eventLog;
    }

    public void clearMemory() {
        // Replacing the whole object drops player_states, chat_memory_limit and both saved logs;
        // the in-memory lists and limit field are left as they are.
        this.memoryData = new JsonObject();
        // Preserve only the most basic metadata
        this.memoryData.addProperty("reputation", 0);
        // reset_token holds the reset time in epoch milliseconds.
        this.memoryData.addProperty("reset_token", System.currentTimeMillis());
        save();
        ArbiterMod.LOGGER.info("Arbiter memory has been reset. Karma is now 0.");
    }

    public void setPlayerState(UUID uuid, int state) {
        // player_states maps UUID strings to integers and is created on the first write.
        if (!memoryData.has("player_states")) {
            memoryData.add("player_states", new JsonObject());
        }
        memoryData.getAsJsonObject("player_states").addProperty(uuid.toString(), state);
        save();
    }

    public int getPlayerState(UUID uuid) {
        if (!memoryData.has("player_states")) return 0;
        JsonObject states = memoryData.getAsJsonObject("player_states");
        String key = uuid.toString();
        // Unknown players and a missing table both read as 0.
        return states.has(key) ? states.get(key).getAsInt() : 0;
    }

    public Map<UUID, Integer> getAllPlayerStates() {
        Map<UUID, Integer> result = new HashMap<>();
        if (!memoryData.has("player_states")) return result;
        JsonObject states = memoryData.getAsJsonObject("player_states");
        for (String key : states.keySet()) {
            // Keys are parsed back with UUID.fromString, which throws on a key that is not a UUID.
            result.put(UUID.fromString(key), states.get(key).getAsInt());
        }
        return result;
    }
}
