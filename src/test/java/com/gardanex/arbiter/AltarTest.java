/*
 * Checks the altar flow with the sacred tome framed nearby. Using the altar with a held stack
 * consumes the whole stack and sends an offering prompt that states count, name and perceived
 * value. Offering the tome itself turns on omniscience, and an empty hand gets a refusal. Karma
 * only changes once the model's reply arrives, so the tests wait for "heard you" through
 * Game.until before they read it.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AltarTest {
    @BeforeEach
    void reset() {
        Game.reset();
        Game.run("!frame arbiter:sacred_tome");
    }

    @Test
    void offeringIsConsumedAndJudgedWithCountNameAndValue() throws Exception {
        assertEquals("You hold 32 Diamond\n[chat] [The Arbiter] The Altar consumes your Diamond...\n"
                + "[chat] [The Arbiter] The heavens are thinking...\n", Game.run("!hold diamond 32", "!use"));
        assertTrue(Game.player().method_6047().method_7960());
        assertTrue(Game.until("heard you").contains("you say \"I offer you this sacrifice: 32x Diamond. (Perceived Value"));
        assertEquals(5, ArbiterMod.getCurrentReputation());
    }

    @Test
    void offeringTheTomeOpensItsEyesAndTakesOne() {
        assertTrue(Game.run("!hold arbiter:sacred_tome 2", "!use").endsWith("[chat] [The Arbiter] You offer the Codex... I see ALL now.\n"));
        assertTrue(ArbiterMod.getMemoryManager().getMemory().get("omniscience_active").getAsBoolean());
        // Offering two tomes takes only one, leaving a stack of 1 in the hand.
        assertEquals(1, Game.player().method_6047().method_7947());
    }

    @Test
    void emptyHandFindsTheAltarCold() {
        assertEquals("[chat] [The Arbiter] The Altar is cold. Give it something to consume.\n", Game.run("!use"));
    }

    @Test
    void valueTiersFollowTheNameAndTheThirtyTwoCountLine() throws Exception {
        // Each pair is the held stack and the expected karma: 31 diamonds give 2 where 32 gave 5,
        // and 64 stone give 0 where 64 dirt give -10.
        String[][] tiers = {{"netherite_ingot 1", "10"}, {"diamond 31", "2"}, {"dirt 64", "-10"}, {"stone 64", "0"}};
        for (String[] tier : tiers) {
            // Adding the negated karma brings it back to 0, so each check measures the gain from
            // one offering alone.
            ArbiterMod.getMemoryManager().updateReputation(-ArbiterMod.getCurrentReputation());
            Game.run("!hold " + tier[0], "!use");
            Game.until("heard you");
            assertEquals(Integer.parseInt(tier[1]), ArbiterMod.getCurrentReputation(), tier[0]);
        }
    }
}
