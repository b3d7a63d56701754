// Stand-in for Minecraft's Language (class_2477): en_us names from the lang files on the classpath, else the key's words.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A key with no entry gives its last segment title-cased ("block.x.stone_altar" gives "Stone
 * Altar"), where Minecraft shows the key itself.
 */
public class class_2477 {
    private static final Map<String, JsonObject> LANGS = new ConcurrentHashMap<>();

    public static String translate(String key) {
        String[] parts = key.split("\\.");
        JsonObject lang = parts.length > 2 ? LANGS.computeIfAbsent(parts[1], class_2477::load) : new JsonObject();
        if (lang.has(key)) return lang.get(key).getAsString();
        StringBuilder words = new StringBuilder();
        for (String word : parts[parts.length - 1].split("_")) {
            words.append(words.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return words.toString();
    }

    private static JsonObject load(String namespace) {
        try (InputStream in = class_2477.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? new JsonObject() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (java.io.IOException e) {
            return new JsonObject();
        }
    }
}
