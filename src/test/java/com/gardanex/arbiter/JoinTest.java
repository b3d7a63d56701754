/*
 * Checks what joining prints. The first join, captured in Game.STARTUP when the host starts, gives
 * the tome and tags the player received_tome, so a later join prints nothing. A saved state is
 * loaded back into AscensionManager.playerStates with a sealed-fate line.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.arbiter.events.AscensionManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JoinTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void firstJoinGivesTheTomeOnce() {
        assertTrue(Game.STARTUP.contains("Steve joined the game\n[chat] [The Arbiter] Take this Tome. It is your only path to me.\n"
                + "[chat] (Place it in an Item Frame on an Altar to communicate)\n"));
        assertTrue(Game.player().method_5752().contains("received_tome"));
        assertEquals("", Game.join());
    }

    @Test
    void savedFateIsRestoredOnJoin() {
        ArbiterMod.getMemoryManager().setPlayerState(Game.player().method_5667(), 7);
        assertEquals("[chat] [The Arbiter] Your fate remains sealed.\n", Game.join());
        assertEquals(7, AscensionManager.playerStates.get(Game.player().method_5667()));
    }
}
