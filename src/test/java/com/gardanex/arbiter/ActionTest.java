/*
 * Runs actions by name through ActionRegistry against the shared test player. It checks their
 * effects on the player, the inventory and the world, and the chat and sound lines they print.
 * Each test starts after Game.reset, so no effects, items or extra entities remain from earlier
 * tests. Printed messages are read with Game.run("!tick 0"), which returns what the host wrote
 * since the last mark.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.arbiter.actions.ActionRegistry;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ActionTest {
    private class_3222 player;
    private class_3218 world;

    @BeforeEach
    void reset() {
        Game.reset();
        player = Game.player();
        world = player.method_14220();
    }

    @Test
    void actionsApplyScaledEffectsGiveItemsPlaceBlocksAndSpawnMobs() {
        // Strength 3 must yield an effect of duration 1800 at amplifier 3, so here the strength
        // arrives unchanged as the amplifier.
        ActionRegistry.execute("GREED_CURSE", player, 3);
        assertEquals(new class_1293(class_1294.field_5903, 1800, 3), player.effects.get(class_1294.field_5903));
        // After strength 5, slot 0 must hold field_8620 and slot 1 must hold a stack of 16.
        ActionRegistry.execute("GIVE_IRON_CACHE", player, 5);
        assertTrue(player.method_31548().method_5438(0).method_31574(class_1802.field_8620));
        assertEquals(16, player.method_31548().method_5438(1).method_7947());
        ActionRegistry.execute("SPAWN_SHRINE", player, 1);
        class_2338 pos = player.method_24515();
        assertEquals(ArbiterMod.ALTAR_BLOCK, world.blocks.get(pos).method_26204());
        // The shrine puts the altar at the player's own block and field_10540 at the offset (+1,
        // -1, -1) from it.
        assertEquals(class_2246.field_10540, world.blocks.get(pos.method_10069(1, -1, -1)).method_26204());
        ActionRegistry.execute("SUMMON_ZOMBIE_HORDE", player, 2);
        // Strength 2 must leave exactly six class_1642 entities within 5 blocks of the player's
        // box.
        assertEquals(6, world.method_8390(class_1642.class, player.method_5829().method_1014(5), e -> true).size());
        // Both actions' messages appear together on the next tick and in the order the actions
        // ran, the shrine line first.
        assertTrue(Game.run("!tick 0").endsWith("[chat] [The Arbiter] I have marked this place of worship.\n[chat] Rise, my minions!\n"));
    }

    @Test
    void elementalChaosRunsItsThreeDisasters() {
        ActionRegistry.execute("ELEMENTAL_CHAOS", player, 2);
        assertEquals(new class_1293(class_1294.field_5902, 200, 2), player.effects.get(class_1294.field_5902));
        // One call must set rain, thunder and a rain time of 12000 at the same time as the effect.
        assertTrue(world.raining && world.thundering && world.rainTime == 12000);
        // The count uses the player's own box, not an expanded one, so the single class_1541 must
        // be placed right on the player.
        assertEquals(1, world.method_8390(class_1541.class, player.method_5829(), e -> true).size());
    }

    @Test
    void dropItemThrowsTheWholeHeldStackOutOfTheHand() {
        Game.run("!hold diamond 12");
        ActionRegistry.execute("DROP_ITEM", player, 1);
        // The second drop runs with an empty hand and must add nothing, so exactly one item entity
        // of 12 lies within 2 blocks.
        ActionRegistry.execute("DROP_ITEM", player, 1);
        assertTrue(player.method_6047().method_7960());
        assertEquals(List.of(12), world.method_8390(class_1542.class, player.method_5829().method_1014(2), e -> true)
                .stream().map(item -> item.stack.method_7947()).toList());
    }

    @Test
    void fakeExplosionSoundReachesThePunishedPlayer() {
        ActionRegistry.execute("FAKE_EXPLOSION_SOUND", player, 1);
        assertTrue(Game.run("!tick 0").endsWith("[chat] BOOM! Just kidding...\n[sound] entity.generic.explode\n"));
    }

    @Test
    void unknownActionIsBeyondComprehension() {
        // An unknown id does not throw; it prints a single chat line that quotes the id back.
        ActionRegistry.execute("MAKE_ME_KING", player, 1);
        assertEquals("[chat] [The Arbiter] (The action 'MAKE_ME_KING' is beyond mortal comprehension)\n", Game.run("!tick 0"));
    }
}
