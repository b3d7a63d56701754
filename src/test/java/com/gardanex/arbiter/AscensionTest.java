/*
 * Follows the ascension cutscene and the choices after it. State lives in
 * AscensionManager.playerStates, and the memory manager keeps a saved copy. Reaching 100 karma
 * starts the cutscene on the next tick: the player is lifted onto a 5 x 5 platform, and the
 * Arbiter appears at z -3, facing the player. Timed lines follow until a monk or angel choice is
 * asked for, which is state 3. A monk answer gives state 6 and an angel answer gives 5, each with
 * its own game mode and abilities. Other words leave the state unchanged.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.arbiter.entity.ArbiterEntity;
import com.gardanex.arbiter.events.AscensionManager;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AscensionTest {
    private class_3222 player;
    private UUID uuid;

    @BeforeEach
    void reset() {
        Game.reset();
        player = Game.player();
        uuid = player.method_5667();
    }

    @Test
    void karmaOfHundredLeadsThroughTheHeavenCutscene() throws Exception {
        ArbiterMod.getMemoryManager().updateReputation(100);
        assertEquals("[chat] [The Arbiter] Do not be afraid.\n", Game.run("!tick 1"));
        // The player lands at y 300, and the loop checks every block at y 299 for x and z from -2
        // to 2.
        assertEquals(300.0, player.method_23318());
        class_3218 world = player.method_14220();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) assertEquals(class_2246.field_10107, world.blocks.get(new class_2338(x, 299, z)).method_26204());
        }
        ArbiterEntity arbiter = world.method_8390(ArbiterEntity.class, player.method_5829().method_1014(5), e -> true).get(0);
        assertEquals(-3.0, arbiter.method_23321());
        // The next 59 ticks print nothing, and the 60th tick after the first line brings the
        // second one.
        assertEquals("", Game.run("!tick 59"));
        assertTrue(arbiter.method_36454() == 0.0f && arbiter.bodyYaw == 0.0f); // facing the player, south of it
        assertEquals("[chat] [The Arbiter] You have proven your worth.\n", Game.run("!tick 1"));
        Game.HOST.server.method_3760().players.remove(player); // offline for longer than the rest of the cutscene
        // After the player is added back, Game.until still finds every remaining line in order, so
        // the cutscene carries on rather than being dropped.
        Game.run("!tick 300");
        Game.HOST.server.method_3760().players.add(player);
        String rest = Game.until("(Type 'monk' or 'angel' in chat)");
        assertTrue(rest.contains("Now choose your path.\n[chat] [The Arbiter] To be a MONK... protected, but humble.\n"
                + "[chat] [The Arbiter] Or an ANGEL... eternal observer.\n"));
        assertEquals(3, AscensionManager.playerStates.get(uuid));
        // The monk answer saves state 6 and brings the player back down to the block at (0, 64,
        // 0).
        assertTrue(Game.run("the monk's path").startsWith("[chat] [The Arbiter] Go. Walk the earth protected.\n"));
        assertEquals(6, ArbiterMod.getMemoryManager().getPlayerState(uuid));
        assertEquals(new class_2338(0, 64, 0), player.method_24515());
    }

    @Test
    void ascensionInTheNetherStaysBelowItsBuildLimit() {
        class_3218 nether = Game.HOST.server.method_3847(class_1937.field_25180);
        player.method_14251(nether, 0.5, 64, 0.5, 0, 0);
        AscensionManager.startAscension(player);
        // Here the lift ends at y 246 instead of 300. The platform is one block below the player's
        // feet and the Arbiter two blocks above them, at 248.
        assertEquals(246.0, player.method_23318());
        assertEquals(class_2246.field_10107, nether.blocks.get(new class_2338(0, 245, 0)).method_26204());
        assertEquals(248.0, nether.method_8390(ArbiterEntity.class, player.method_5829().method_1014(5), e -> true).get(0).method_23318());
    }

    @Test
    void angelAndMonkChoicesLeadToTheirPersistedStates() {
        AscensionManager.playerStates.put(uuid, 3);
        assertTrue(Game.run("I want to be an angel").startsWith("[chat] [The Arbiter] Rise. Observe forever.\n"));
        assertEquals(5, ArbiterMod.getMemoryManager().getPlayerState(uuid));
        Game.run("!tick 1");
        // One tick after choosing angel, the player is invisible, has both ability flags set and
        // is in mode field_9220. A break attempt is refused with an action bar line.
        assertTrue(player.invisible && player.method_31549().field_7478 && player.method_31549().field_7479);
        assertEquals(class_1934.field_9220, player.field_13974.method_14257());
        String broke = Game.run("!break");
        assertTrue(broke.contains("did not break") && broke.contains("[action bar] Angels cannot break the world."));

        // This phrase moves state 5 to 6 and undoes every angel change, back to mode field_9215.
        Game.run("I don't want to be an angel");
        assertEquals(6, ArbiterMod.getMemoryManager().getPlayerState(uuid));
        assertFalse(player.invisible || player.method_31549().field_7478 || player.method_31549().field_7479);
        assertEquals(class_1934.field_9215, player.field_13974.method_14257());
        class_3218 overworld = player.method_14220();
        class_1642 overworldZombie = class_1299.field_6051.method_5883(overworld);
        overworldZombie.method_24203(1.5, 64, 0.5);
        overworld.method_8649(overworldZombie);
        player.method_14251(Game.HOST.server.method_3847(class_1937.field_25180), 0.5, 64, 0.5, 0, 0);
        // The zombie stays in the overworld while the monk moves to the nether, so the attack must
        // find no zombie nearby and leave the overworld one alive.
        Game.run("!attack zombie", "!tick 1");
        assertTrue(player.method_14220().method_8390(class_1642.class, player.method_5829().method_1014(5), e -> true).isEmpty());
        assertTrue(overworldZombie.method_5805());
    }

    @Test
    void choiceStatesIgnoreOtherWordsAndAnyStateBlocksACutscene() {
        // Each pair is a state and a message that must not change it: "angel" at 0, "hello there"
        // at 3, and "angel monk restless" at 5.
        for (Map.Entry<Integer, String> choice : Map.of(0, "angel", 3, "hello there", 5, "angel monk restless").entrySet()) {
            AscensionManager.playerStates.put(uuid, choice.getKey());
            Game.run(choice.getValue());
            assertEquals(choice.getKey(), AscensionManager.playerStates.get(uuid));
        }
        // With state 5 still stored, startAscension must leave the player at y 64.
        AscensionManager.startAscension(player);
        assertEquals(64.0, player.method_23318());
    }
}
