/*
 * Checks that the WHISPERING_VOID action writes its first line to chat at once and speaks its
 * lines through FreeTTS into a WAV file.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.arbiter.actions.ActionRegistry;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VoiceTest {
    @Test
    void whisperingVoidSpeaksItsThreeLines(@TempDir Path dir) throws Exception {
        // These FreeTTS properties send speech to a single file named by baseName plus .wav in the
        // temp folder, not to a sound device.
        System.setProperty("com.sun.speech.freetts.voice.defaultAudioPlayer", "com.sun.speech.freetts.audio.SingleFileAudioPlayer");
        System.setProperty("com.sun.speech.freetts.AudioPlayer.baseName", dir.resolve("voice").toString());
        ActionRegistry.execute("WHISPERING_VOID", Game.player(), 1);
        assertEquals("[chat] Did you hear that?\n", Game.run("!tick 0"));
        Path wav = dir.resolve("voice.wav");
        // Polls every 100 ms, up to 300 times (about 30 seconds), because the file is still
        // growing after execute returns.
        for (int i = 0; i < 300 && !(Files.exists(wav) && Files.size(wav) > 150_000); i++) Thread.sleep(100);
        // About 64 KB of 16 kHz speech a line: all three lines are in the file, written a part at a time.
        assertTrue(Files.size(wav) > 150_000, "size " + Files.size(wav));
    }
}
