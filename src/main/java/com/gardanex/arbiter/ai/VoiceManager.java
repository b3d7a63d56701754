/*
 * Speaks lines aloud through FreeTTS on a single daemon thread that starts when the class loads.
 * speak only enqueues, so it returns at once on any thread. The worker takes lines in order and
 * looks up the kevin16 voice. If the voice streams to speakers, the worker first checks that an
 * audio output line exists. It then allocates the voice and speaks every line already waiting
 * before it deallocates. Any failure is logged with the line involved, and the loop goes back to
 * waiting.
 */
package com.gardanex.arbiter.ai;

import com.gardanex.arbiter.ArbiterMod;
import com.sun.speech.freetts.Voice;
import com.sun.speech.freetts.audio.JavaStreamingAudioPlayer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.SourceDataLine;

public class VoiceManager {
    private static final String VOICE_NAME = "kevin16";
    private static final BlockingQueue<String> QUEUE = new LinkedBlockingQueue<>();

    static {
        Thread worker = new Thread(VoiceManager::run, "Arbiter Voice");
        worker.setDaemon(true);
        worker.start();
    }

    public static void speak(String line) {
        QUEUE.add(line);
    }

    // One voice per burst of queued lines: FreeTTS writes a SingleFileAudioPlayer's WAV only on deallocate,
    // and a deallocated voice cannot be allocated again.
    private static void run() {
        // Points FreeTTS at the Kevin voice directory unless a directory list was already given,
        // so the lookup by VOICE_NAME has a directory to search.
        if (System.getProperty("freetts.voices") == null)
            System.setProperty("freetts.voices", "com.sun.speech.freetts.en.us.cmu_us_kal.KevinVoiceDirectory");
        while (true) {
            String line = null;
            Voice voice = null;
            try {
                line = QUEUE.take();
                voice = com.sun.speech.freetts.VoiceManager.getInstance().getVoice(VOICE_NAME);
                if (voice == null)
                    throw new IllegalStateException("FreeTTS voice " + VOICE_NAME + " not found");
                if (voice.getAudioPlayer() instanceof JavaStreamingAudioPlayer
                        && !AudioSystem.isLineSupported(new Line.Info(SourceDataLine.class)))
                    throw new IllegalStateException("no audio output device");
                voice.allocate();
                // The first line comes from take, and then poll drains whatever arrived meanwhile,
                // so a burst shares one allocation; a null from poll ends the burst.
                do {
                    if (!voice.speak(line))
                        ArbiterMod.LOGGER.warn("The Arbiter could not speak \"{}\"", line);
                } while ((line = QUEUE.poll()) != null);
            } catch (Throwable t) {
                ArbiterMod.LOGGER.warn("The Arbiter could not speak \"{}\"", line, t);
            }
            // The voice is closed in its own try, so a failed close still lets the loop continue;
            // voice stays null when the lookup threw before assignment.
            try {
                if (voice != null && voice.isLoaded())
                    voice.deallocate();
            } catch (Throwable t) {
                ArbiterMod.LOGGER.warn("The Arbiter's voice failed to close", t);
            }
        }
    }
}
