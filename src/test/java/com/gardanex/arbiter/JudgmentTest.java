/*
 * Tests the question path. /ask, /judge and the timed interjection each send a prompt only when a
 * framed sacred tome is near the player. Each then prints a thinking line, and a later reply
 * quotes the prompt back. The failure tests swap the Ollama server for fixed replies through
 * Game.replaceOllama. They restore it in finally, so later tests still get normal answers.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1533;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JudgmentTest {
    /**
     * This is the whole output when no framed tome is close enough.
     */
    private static final String SILENCE = "[action bar] [The Arbiter] ... (Silence. You must place the Sacred Tome on an Altar)\n";

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void askWithTheTomeFramedGetsSpeechActionAndKarma() throws Exception {
        assertTrue(Game.run("!frame arbiter:sacred_tome", "/ask DIVINE_HEAL 3 +8")
                .endsWith("[chat] [The Arbiter] The heavens are thinking...\n"));
        assertTrue(Game.until("heard you").contains("[chat] [The Arbiter] Steve, you say \"DIVINE_HEAL 3 +8\""));
        class_1293 regeneration = Game.player().effects.get(class_1294.field_5924);
        // The reply must apply regeneration at amplifier 1 for more than 200 ticks and raise karma
        // by exactly 8.
        assertTrue(regeneration.amplifier() == 1 && regeneration.duration() > 200);
        assertEquals(8, ArbiterMod.getCurrentReputation());
    }

    @Test
    void askWithoutTheTomeFramedNearbyMeetsSilence() {
        assertEquals(SILENCE, Game.run("/ask hello"));
        class_1533 far = class_1299.field_6043.method_5883(Game.player().method_14220());
        far.method_6935(new class_1799(class_7923.field_41178.method_10223(new class_2960("arbiter", "sacred_tome"))));
        // A tome framed 150 blocks away on x is too far and still meets silence.
        far.method_24203(150, 64, 0);
        Game.player().method_14220().method_8649(far);
        assertEquals(SILENCE, Game.run("/ask hello"));
    }

    @Test
    void judgeSeeksWisdom() throws Exception {
        Game.run("!frame arbiter:sacred_tome", "/judge");
        assertTrue(Game.until("heard you").contains("Steve, you say \"The player seeks your wisdom.\""));
    }

    @Test
    void theArbiterInterjectsOnTheTwelveThousandthTickWithoutTheTome() throws Exception {
        // Ticks to one before the next multiple of 12000: at server tick 100, this runs 11899
        // ticks to reach 11999.
        Game.HOST.tick(11999 - Game.HOST.server.method_3780() % 12000);
        Game.HOST.server.method_30002().method_8409().method_43052(5000); // its first float is below 0.2
        assertEquals("[chat] [The Arbiter] The heavens are thinking...\n", Game.run("!tick 1"));
        assertTrue(Game.until("heard you").contains("Steve, you say \"You interject with your own will."));
    }

    @Test
    void failingOllamaLeavesTheHeavensSilent() throws Exception {
        Game.run("!frame arbiter:sacred_tome");
        try {
            // Status 0 leaves nothing listening, 500 returns a plain error body, and 200 returns a
            // response that is not JSON. OllamaClient turns each of these into a string rather
            // than an exception, and all three end in the same silent message.
            for (int status : new int[] {0, 500, 200}) {
                Game.replaceOllama(status, status == 500 ? "model not found" : "{\"response\": \"I am no JSON\"}");
                Game.run("/ask hello");
                assertTrue(Game.until("Error in JSON").contains("[chat] [The Arbiter] The heavens are silent... (Error in JSON)\n"));
            }
        } finally {
            Game.restoreOllama();
        }
    }

    @Test
    void missingReplyFieldsFallBackToTheirDefaults() throws Exception {
        Game.run("!frame arbiter:sacred_tome");
        ArbiterMod.getMemoryManager().updateReputation(5);
        try {
            Game.replaceOllama(200, "{\"response\": \"{}\"}");
            Game.run("/ask hello");
            String reply = Game.until("no words");
            assertTrue(reply.contains("[chat] [The Arbiter] I have no words...\n") && !reply.contains("beyond"), reply);
            Game.replaceOllama(200, "{\"response\": \"{\\\"speech\\\": \\\"Hm.\\\", \\\"action_id\\\": \\\"\\\"}\"}");
            Game.run("/ask hello");
            reply = Game.until("Hm.");
            assertTrue(reply.contains("[chat] [The Arbiter] Hm.\n") && !reply.contains("beyond"), reply);
        } finally {
            Game.restoreOllama();
        }
        // Karma stays at 5 after both replies, so a reply with no karma change leaves it
        // untouched.
        assertEquals(5, ArbiterMod.getCurrentReputation());
    }
}
