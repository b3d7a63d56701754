/*
 * Sends one non-streaming generate request to an Ollama server and returns the model's text as a
 * future. askArbiter builds a JSON body from the fixed model, the system and user prompts and JSON
 * output format, posts it over HTTP/1.1, and reads the "response" field of the reply. Nothing is
 * thrown to the caller. A non-2xx status becomes an "Ollama error" string. A transport failure, or
 * a reply body that cannot be parsed, becomes an "Ollama request failed" string.
 */
package com.gardanex.arbiter.ai;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public class OllamaClient {
    /**
     * The endpoint is read once, when the class loads, so arbiter.ollama.url must be set before
     * the first use of this class.
     */
    private static final String URL = System.getProperty("arbiter.ollama.url", "http://localhost:11434/api/generate");
    private static final String MODEL = "llama3";
    private final HttpClient client;

    public OllamaClient() {
        client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
                .connectTimeout(Duration.ofSeconds(10)).build();
    }

    public CompletableFuture<String> askArbiter(String prompt, String systemPrompt) {
        JsonObject body = new JsonObject();
        body.addProperty("model", MODEL);
        body.addProperty("system", systemPrompt);
        body.addProperty("prompt", prompt);
        body.addProperty("stream", false);
        body.addProperty("format", "json");
        HttpRequest request = HttpRequest.newBuilder(URI.create(URL))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()))
                .build();
        return client.sendAsync(request, HttpResponse.BodyHandlers.ofString())
                .thenApply(response -> {
                    if (response.statusCode() / 100 != 2)
                        return "Ollama error " + response.statusCode() + ": " + response.body();
                    return JsonParser.parseString(response.body()).getAsJsonObject().get("response").getAsString();
                })
                .exceptionally(e -> "Ollama request failed: "
                        + (e instanceof CompletionException && e.getCause() != null ? e.getCause() : e));
    }
}
