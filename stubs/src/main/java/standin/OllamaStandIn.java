// Stand-in for the Ollama server: answers POST /api/generate with the Arbiter's JSON judgment derived from the prompt.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Imitates Ollama's generate endpoint on a local HTTP server, but no model runs: handle parses the
 * request body and judge builds the reply text from the prompt and system strings by fixed pattern
 * rules, so the same input gives the same judgment.
 */
public class OllamaStandIn {
    private static final Pattern ACTION_LIST = Pattern.compile("\\[([A-Z]+)[^\\]]*\\]([A-Z_,\\s]+)");
    private static final Pattern ACTION_LIKE = Pattern.compile("[A-Z]+(_[A-Z]+)+");
    private static final Pattern VALUE = Pattern.compile("Perceived Value: ([A-Z]+)");
    private static final Pattern POWER = Pattern.compile("(?<![\\w+-])[1-5](?!\\w)");
    private static final Pattern SIGNED = Pattern.compile("(?<![\\w+-])[+-]\\d{1,9}(?!\\w)");
    private static final Pattern PLAYER = Pattern.compile("Current Player: (\\S+?)\\.");
    private static final Map<String, Integer> VALUE_REPUTATION = Map.of("LEGENDARY", 10, "EXPENSIVE", 5, "MODERATE", 2, "TRASH", -10);

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 11434);
        System.out.println("Ollama stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", OllamaStandIn::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!exchange.getRequestURI().getPath().equals("/api/generate") || !exchange.getRequestMethod().equals("POST")) {
                send(exchange, 404, "{\"error\":\"404 page not found\"}");
                return;
            }
            JsonObject request;
            try {
                request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                send(exchange, 400, "{\"error\":\"invalid JSON body\"}");
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("model", field(request, "model"));
            // Ollama streams partial objects by default unless the request sets stream to false,
            // but this stub ignores stream and always writes one complete object; it echoes the
            // model name without checking that such a model exists.
            reply.addProperty("response", judge(field(request, "prompt"), field(request, "system")).toString());
            reply.addProperty("done", true);
            send(exchange, 200, reply.toString());
        }
    }

    static JsonObject judge(String prompt, String system) {
        int cut = prompt.indexOf(" (Current State:");
        String text = cut < 0 ? prompt : prompt.substring(0, cut);
        Map<String, List<String>> lists = new HashMap<>();
        List<String> listed = new ArrayList<>();
        for (Matcher m = ACTION_LIST.matcher(system); m.find(); )
            for (String id : m.group(2).trim().split("[,\\s]+")) {
                lists.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(id);
                listed.add(id);
            }
        String[] words = text.split("[^A-Za-z0-9_]+");
        Matcher value = VALUE.matcher(text);
        String perceived = value.find() ? value.group(1) : "";
        String action = null;
        for (String word : words) if (action == null && listed.contains(word)) action = word;
        for (String word : words) if (action == null && ACTION_LIKE.matcher(word).matches()) action = word;
        if (action == null && (perceived.equals("LEGENDARY") || perceived.equals("EXPENSIVE"))) action = pick(lists.get("REWARDS"), prompt);
        if (action == null && perceived.equals("TRASH")) action = pick(lists.get("PUNISHMENTS"), prompt);
        if (action == null) action = "SEND_MESSAGE";
        Matcher power = POWER.matcher(text);
        Matcher signed = SIGNED.matcher(text);
        Matcher player = PLAYER.matcher(system);
        String quote = text.strip().length() > 60 ? text.strip().substring(0, 57) + "..." : text.strip();
        JsonObject judgment = new JsonObject();
        judgment.addProperty("speech", (player.find() ? player.group(1) : "Wanderer") + ", you say \"" + quote + "\". The Arbiter has heard you.");
        judgment.addProperty("action_id", action);
        judgment.addProperty("power", power.find() ? Integer.parseInt(power.group()) : 1);
        judgment.addProperty("reputation_change", signed.find() ? Math.max(-10, Math.min(10, Integer.parseInt(signed.group())))
                : VALUE_REPUTATION.getOrDefault(perceived, 0));
        return judgment;
    }

    private static String pick(List<String> ids, String prompt) {
        return ids == null ? null : ids.get(Math.floorMod(prompt.hashCode(), ids.size()));
    }

    private static String field(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonPrimitive() ? object.get(name).getAsString() : "";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
