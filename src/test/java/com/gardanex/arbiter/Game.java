package com.gardanex.arbiter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.Host;
import standin.OllamaStandIn;

/**
 * One game for the whole test run, as the mod registers itself once: the stand-in host with the player Steve, the
 * Ollama stand-in on its port and the game directory in a temporary folder.
 */
public final class Game {
    public static final Path DIR;
    public static final Host HOST;
    public static final String STARTUP;
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static {
        try {
            DIR = Files.createTempDirectory("arbiter");
            System.setProperty("standin.gameDir", DIR.toString());
            OllamaStandIn.start(11434);
            HOST = new Host(new PrintStream(OUT, true));
            HOST.start("Steve");
            STARTUP = OUT.toString();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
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
        for (int i = 0; i < 200 && !OUT.toString().substring(mark).contains(text); i++) {
            HOST.tick(1);
            Thread.sleep(25);
        }
        return OUT.toString().substring(mark);
    }
}
