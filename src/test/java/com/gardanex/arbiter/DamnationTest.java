/*
 * Covers the paths for very low karma. Reaching -100 starts a dialogue, and whatever the answer,
 * it ends with the player at state 7, sealed in the nether and pulled back there one tick after
 * leaving. A monk holding book_of_satan drops to -1000 karma and may answer "restless", which
 * gives state 9 and forces mode field_9219. State 8 kills the player again on respawn.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.arbiter.events.AscensionManager;

import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DamnationTest {
    private class_3222 player;

    @BeforeEach
    void reset() {
        Game.reset();
        player = Game.player();
    }

    @Test
    void karmaOfMinusHundredLeadsToTheNetherAndKeepsThemThere() throws Exception {
        ArbiterMod.getMemoryManager().updateReputation(-100);
        String out = Game.until("fate is sealed)");
        assertTrue(out.startsWith("[chat] [The Arbiter] You have strayed too far.\n"));
        assertTrue(out.contains("Your soul is stained.\n") && out.contains("Do you want to go to Hell?\n"));
        // Even a refusal gives state 7 and places the player at (0, 100, 0) in the nether, on a
        // field_10540 block at y 99.
        Game.run("no, never");
        assertEquals(7, ArbiterMod.getMemoryManager().getPlayerState(player.method_5667()));
        class_3218 nether = Game.HOST.server.method_3847(class_1937.field_25180);
        assertSame(nether, player.method_14220());
        assertEquals(new class_2338(0, 100, 0), player.method_24515());
        assertEquals(class_2246.field_10540, nether.blocks.get(new class_2338(0, 99, 0)).method_26204());
        // The player is moved to the overworld, yet after one tick they are back in the nether.
        player.method_14251(Game.HOST.server.method_30002(), 5, 64, 5, 0, 0);
        Game.run("!tick 1");
        assertSame(nether, player.method_14220());
    }

    @Test
    void monkHoldingTheBookOfSatanIsDamnedSeverelyAndMayWanderRestless() throws Exception {
        AscensionManager.playerStates.put(player.method_5667(), 6);
        // Holding the book is enough to start this dialogue; no altar or framed tome is set up
        // first.
        Game.run("!hold arbiter:book_of_satan");
        assertTrue(Game.until("(Type 'hell' or 'restless' in chat)").contains("[chat] [The Arbiter] You hold the Forbidden Tome.\n"));
        assertEquals(-1000, ArbiterMod.getCurrentReputation());
        Game.run("restless");
        assertEquals(9, ArbiterMod.getMemoryManager().getPlayerState(player.method_5667()));
        // A state 9 player set to mode field_9215 is switched to field_9219 on the next tick.
        player.method_7336(class_1934.field_9215);
        Game.run("!tick 1");
        assertEquals(class_1934.field_9219, player.field_13974.method_14257());
    }

    @Test
    void tormentedPlayerDiesAgainOnRespawn() {
        AscensionManager.playerStates.put(player.method_5667(), 8);
        assertTrue(Game.run("!die").endsWith("Steve died and respawns\n[action bar] ETERNAL TORMENT\n"));
        assertFalse(Game.player().method_5805());
        // Clearing the states first means state 8 no longer applies to this second respawn.
        AscensionManager.playerStates.clear();
        Game.run("!die");
    }
}
