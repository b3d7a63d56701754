package com.gardanex.arbiter;

import com.gardanex.arbiter.events.AscensionManager;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import standin.Host;
import standin.OllamaStandIn;

/**
 * One game for the whole test run, as the mod registers itself once: the stand-in host with the player Steve, the
 * Ollama stand-in on a free port (a real Ollama may hold its own) and the game directory in a temporary folder.
 */
public final class Game {
    public static final Host HOST;
    public static final String STARTUP;
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static HttpServer ollama;
    private static InetSocketAddress ollamaAddress;

    static {
        try {
            // The game directory must be set before the Host is created.
            System.setProperty("standin.gameDir", Files.createTempDirectory("arbiter").toString());
            // Port 0 takes a free port. The address is kept so replaceOllama can bind the same
            // port again.
            ollama = OllamaStandIn.start(0);
            ollamaAddress = ollama.getAddress();
            // This runs before anything loads OllamaClient, whose URL is fixed at class load.
            System.setProperty("arbiter.ollama.url", "http://localhost:" + ollamaAddress.getPort() + "/api/generate");
            // All output gathers in OUT through an auto-flushing stream. run() and until() return
            // only the part after their mark.
            HOST = new Host(new PrintStream(OUT, true));
            HOST.start("Steve");
            // STARTUP keeps the first join's output, because that join happens only once per test
            // run.
            STARTUP = OUT.toString();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static class_3222 player() {
        return HOST.player;
    }

    /** Back to a new soul at the spawn with an empty inventory, and nothing else in the world. */
    public static void reset() {
        ArbiterMod.getMemoryManager().clearMemory();
        AscensionManager.playerStates.clear();
        class_3222 player = player();
        player.method_14251(HOST.server.method_30002(), 0.5, 64, 0.5, 0, 0);
        HOST.server.method_30002().entities.removeIf(e -> e != player);
        // Slots 0 to 40 are cleared, the whole inventory.
        for (int i = 0; i < 41; i++) player.method_31548().method_5447(i, class_1799.field_8037);
        player.method_6012();
        player.method_7336(class_1934.field_9215);
    }

    /** Hands each line to the host as typed and returns what it printed. */
    public static String run(String... lines) {
        int mark = OUT.size();
        for (String line : lines) HOST.handle(line);
        return OUT.toString().substring(mark);
    }

    /** Ticks the server until the output since the call holds the text, as an answer from Ollama arrives later. */
    public static String until(String text) throws InterruptedException {
        int mark = OUT.size();
        // The loop stops after at most 400 ticks with 20 ms sleeps, about 8 seconds. It then
        // returns whatever arrived, so a timeout shows up as a failed assertion on the text.
        for (int i = 0; i < 400 && !OUT.toString().substring(mark).contains(text); i++) {
            HOST.tick(1);
            Thread.sleep(20);
        }
        return OUT.toString().substring(mark);
    }

    /** The player joins again, as the server's join handler does. */
    public static String join() {
        // The join event is fired by hand with a null sender, and its messages are then collected
        // by a zero-tick run.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player()), null, HOST.server);
        return run("!tick 0");
    }

    /** Stops the Ollama stand-in and, unless status is 0, serves every request on its port with this status and body. */
    public static void replaceOllama(int status, String body) throws IOException {
        // Status 0 leaves nothing listening, so requests fail to connect.
        ollama.stop(0);
        if (status == 0) return;
        // The same address keeps the URL in arbiter.ollama.url valid.
        ollama = HttpServer.create(ollamaAddress, 0);
        ollama.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        ollama.start();
    }

    public static void restoreOllama() throws IOException {
        ollama.stop(0);
        // Tests call this in finally, so a failed test still leaves the usual server on the port.
        ollama = OllamaStandIn.start(ollamaAddress.getPort());
    }
}
