/*
 * Checks the trial flow: a started KILL_MOBS trial with a count of 5 announces completion or
 * failure in chat, then says "The heavens are thinking..." and puts a judgment question in the
 * player's mouth. Each test runs after Game.reset and a !frame step with the sacred tome.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.arbiter.events.TrialManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrialTest {
    @BeforeEach
    void reset() {
        Game.reset();
        Game.run("!frame arbiter:sacred_tome");
    }

    @Test
    void killsCompleteAStartedTrialAndAskForJudgment() throws Exception {
        Game.run("/ask START_TRIAL 1");
        assertTrue(Game.until("TRIAL STARTED").contains("[chat] [The Arbiter] TRIAL STARTED: KILL_MOBS (5)\n"));
        // None of these five attack commands mentions TRIAL; the fifth has no trailing 1.
        assertFalse(Game.run("!attack zombie 1", "!attack zombie 1", "!attack zombie 1", "!attack zombie 1", "!attack zombie").contains("TRIAL"));
        // Completion comes only with the sixth attack command, followed at once by the thinking
        // line.
        assertTrue(Game.run("!attack zombie 1").endsWith("[chat] [The Arbiter] TRIAL COMPLETED! You have proven your worth.\n"
                + "[chat] [The Arbiter] The heavens are thinking...\n"));
        assertTrue(Game.until("heard you").contains("you say \"I have completed the trial: KILL_MOBS\""));
    }

    @Test
    void expiredTrialFailsAndAsksForJudgment() throws Exception {
        // A duration of -1 makes the trial fail without any kill.
        TrialManager.startTrial(Game.player(), "KILL_MOBS", 5, -1);
        String out = Game.until("heard you");
        assertTrue(out.contains("[chat] [The Arbiter] TRIAL FAILED! Prepare for judgment.\n[chat] [The Arbiter] The heavens are thinking...\n"));
        assertTrue(out.contains("you say \"I failed the trial: KILL_MOBS\""));
    }
}
