/*
 * Maps action names to handlers that act on a server player, each scaled by an integer difficulty
 * d. The static block fills the map once, when the class loads. A caller passes a name to execute,
 * which runs the matching handler or tells the player the name is unknown. Handlers apply effects,
 * spawn entities, change blocks, weather and inventory, or call the trial, ascension, voice and
 * reputation managers. Every effect duration below is in ticks, at 20 per second: 10 * 60 * 20 is
 * ten minutes.
 */
package com.gardanex.arbiter.actions;

import com.gardanex.arbiter.ArbiterMod;
import com.gardanex.arbiter.ai.VoiceManager;
import com.gardanex.arbiter.events.AscensionManager;
import com.gardanex.arbiter.events.TrialManager;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1493;
import net.minecraft.class_1498;
import net.minecraft.class_1528;
import net.minecraft.class_1538;
import net.minecraft.class_1541;
import net.minecraft.class_1560;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Central registry for all actions The Arbiter can take on players.
 */
public class ActionRegistry {
    /**
     * Holds one handler per action name, each taking the player and the difficulty. Because
     * register uses put, registering a name a second time replaces the earlier handler.
     */
    private static final Map<String, BiConsumer<class_3222, Integer>> ACTIONS = new HashMap<>();

    static {
        // --- Punishments ---

        // Tier 1: Emotional Punishments
        register("STRIKE_LIGHTNING", (p, d) -> {
            // Spawns d bolts, all at the player's position, so d = 3 gives three strikes and d <=
            // 0 gives none.
            for (int i = 0; i < d; i++) {
                // The entity is created in the player's own world, and a null result is skipped.
                class_1538 bolt = class_1299.field_6112.method_5883(p.method_14220());
                if (bolt != null) {
                    bolt.method_24203(p.method_23317(), p.method_23318(), p.method_23321());
                    p.method_14220().method_8649(bolt);
                }
            }
        });

        register("GREED_CURSE", (p, d) -> {
            // Both duration and amplifier grow with d. For d = 2 that is 1200 ticks (60 s) at
            // amplifier 2.
            p.method_6092(new class_1293(class_1294.field_5903, 30 * 20 * d, d));
            p.method_7353(class_2561.method_43470("§cYour stomach burns with the weight of your greed..."), false);
        });

        register("DIVINE_TNT", (p, d) -> {
            // One TNT at the player's feet, whatever d is.
            class_1541 tnt = new class_1541(p.method_14220(), p.method_23317(), p.method_23318(), p.method_23321(), null);
            p.method_14220().method_8649(tnt);
        });

        register("TRIP_WIRE", (p, d) -> {
            // Only the duration scales: d = 3 gives 300 ticks, and the amplifier stays 2.
            p.method_6092(new class_1293(class_1294.field_5909, 5 * 20 * d, 2));
            p.method_7353(class_2561.method_43470("§7Your feet feel heavy..."), false);
        });

        register("HUNGER_PANGS", (p, d) -> {
            // Uses the same effect as GREED_CURSE, but for a third of the time per level and with
            // a fixed amplifier of 1.
            p.method_6092(new class_1293(class_1294.field_5903, 10 * 20 * d, 1));
            p.method_7353(class_2561.method_43470("§7A sudden emptiness fills your belly."), false);
        });

        register("CONFUSION", (p, d) -> {
            p.method_6092(new class_1293(class_1294.field_5916, 10 * 20 * d, 0));
        });

        // Tier 2: Physical Inconvenience
        register("WEAK_KNEES", (p, d) -> {
            // The amplifier of 250 is fixed. Only the length, 200 ticks per level, depends on d.
            p.method_6092(new class_1293(class_1294.field_5913, 10 * 20 * d, 250));
            p.method_7353(class_2561.method_43470("§7You can barely lift your legs."), false);
        });

        register("DROP_ITEM", (p, d) -> {
            // Takes the whole selected stack, not a single item, out of the inventory and drops it,
            // since the argument is true.
            p.method_7290(true);
            p.method_7353(class_2561.method_43470("§7Butterfingers."), false);
        });

        register("FAKE_EXPLOSION_SOUND", (p, d) -> {
            // Plays only a sound and sends a line of chat. No blocks or health change.
            p.method_17356(class_3417.field_15152, p.method_5634(), 1.0f, 1.0f);
            p.method_7353(class_2561.method_43470("§cBOOM! Just kidding..."), false);
        });

        register("POISON_TOUCH", (p, d) -> {
            p.method_6092(new class_1293(class_1294.field_5899, 5 * 20 * d, 0));
            p.method_7353(class_2561.method_43470("§2Toxins flow through you."), false);
        });

        register("WITHER_SICKNESS", (p, d) -> {
            p.method_6092(new class_1293(class_1294.field_5920, 5 * 20 * d, 0));
        });

        // Tier 3: Agency Restrictions
        register("DARKNESS_ENGULF", (p, d) -> {
            p.method_6092(new class_1293(class_1294.field_38092, 10 * 20 * d, 0));
            p.method_7353(class_2561.method_43470("§0The lights go out."), false);
        });

        register("IGNITE", (p, d) -> {
            // The argument grows by 5 per level, so d = 2 passes 10.
            p.method_5639(5 * d);
            p.method_7353(class_2561.method_43470("§cBurn."), false);
        });

        // Tier 4: The Extremes
        register("SUMMON_ZOMBIE_HORDE", (p, d) -> {
            // Spawns 3 * d zombies. nextInt(5) gives offsets 0 to 4, so they land only on the
            // +x/+z side, at the player's height. d = 2 gives six.
            for (int i = 0; i < 3 * d; i++) {
                // Unlike the lightning and stalker spawns, the result is used without a null check.
                class_1642 zombie = class_1299.field_6051.method_5883(p.method_14220());
                zombie.method_24203(p.method_23317() + p.method_6051().method_43048(5), p.method_23318(),
                        p.method_23321() + p.method_6051().method_43048(5));
                p.method_14220().method_8649(zombie);
            }
            p.method_7353(class_2561.method_43470("§2Rise, my minions!"), false);
        });

        register("VOID_PULL", (p, d) -> {
            // Moves the player 15 blocks straight up in the same world, keeping yaw and pitch. d
            // is not used.
            p.method_14251(
                    p.method_14220(),
                    p.method_23317(),
                    p.method_23318() + 15.0f,
                    p.method_23321(),
                    p.method_36454(),
                    p.method_36455());
            p.method_7353(class_2561.method_43470("§5UP YOU GO!"), false);
        });

        register("INVENTORY_ROT", (p, d) -> {
            // Picks one of slots 0 to 35. An empty slot means no change and no message.
            int slot = p.method_6051().method_43048(36);
            class_1799 stack = p.method_31548().method_5438(slot);
            if (!stack.method_7960()) {
                // Keeps the stack's count but swaps its item for field_8511.
                p.method_31548().method_5447(slot, new class_1799(class_1802.field_8511, stack.method_7947()));
                p.method_7353(class_2561.method_43470("§8Your possessions decay..."), false);
            }
        });

        register("SUMMON_WARDEN_SCREAM", (p, d) -> {
            // The pitch of 0.5 is half the one used in FAKE_EXPLOSION_SOUND. The effect lasts a
            // fixed 100 ticks (5 s).
            p.method_17356(class_3417.field_38075, p.method_5634(), 1.0f, 0.5f);
            p.method_6092(new class_1293(class_1294.field_5919, 100, 0));
            // Passes true as the second argument, where most messages here pass false.
            p.method_7353(class_2561.method_43470("§0§kHE IS COMING"), true);
        });

        register("LAVA_POOL", (p, d) -> {
            // Overwrites the block at the player's own position, whatever is there.
            p.method_14220().method_8501(p.method_24515(), class_2246.field_10164.method_9564());
            p.method_7353(class_2561.method_43470("§cThe floor is lava."), false);
        });

        register("BLIND_FAITH", (p, d) -> {
            p.method_6092(new class_1293(class_1294.field_5919, 10 * 20 * d, 0));
        });

        // --- Assistance & Movement ---

        // Group A: Movement & Mobility
        register("ASCENSION", (p, d) -> {
            // The test is strictly greater than, so a reputation of exactly 100 takes the else
            // branch.
            if (ArbiterMod.getMemoryManager().getReputation() > 100) {
                AscensionManager.startAscension(p);
            } else {
                // The upward push is 1.5 * d / 5.0, computed in double. d = 5 gives 1.5 and d = 2
                // gives 0.6.
                p.method_5762(0, 1.5 * d / 5.0, 0);
                p.field_6037 = true;
                p.method_6092(new class_1293(class_1294.field_5906, 10 * 20 * d, 0));
            }
        });

        register("DIVINE_HEAL", (p, d) -> {
            // Heals 4 per level, so d = 3 gives 12.
            p.method_6025(d * 4.0f);
            p.method_6092(new class_1293(class_1294.field_5924, 5 * 20 * d, 1));
        });

        register("HOLY_SPEED", (p, d) -> {
            // d / 2 is integer division: d = 1 gives amplifier 0, d = 3 gives 1 and d = 4 gives 2.
            p.method_6092(new class_1293(class_1294.field_5904, 60 * 20 * d, d / 2));
        });

        register("STRENGTH_OF_GODS", (p, d) -> {
            p.method_6092(new class_1293(class_1294.field_5910, 30 * 20 * d, d / 2));
        });

        register("SATURATION_BOOST", (p, d) -> {
            // A one-tick effect at amplifier 10.
            p.method_6092(new class_1293(class_1294.field_5922, 1, 10));
            p.method_7353(class_2561.method_43470("§aFull belly, happy heart."), false);
        });

        register("NIGHT_VISION_GIFT", (p, d) -> {
            // A fixed 6000 ticks (5 min), not scaled by d.
            p.method_6092(new class_1293(class_1294.field_5925, 300 * 20, 0));
        });

        register("SPEED_BURST", (p, d) -> {
            p.method_6092(new class_1293(class_1294.field_5904, 30 * 20, 2));
        });

        // Group B: Resources & Sustenance
        register("XP_TRICKLE", (p, d) -> {
            // Passes 50 per level.
            p.method_7255(50 * d);
        });

        register("REPAIR_ITEM", (p, d) -> {
            class_1799 stack = p.method_6047();
            // Only damageable held items are reset to zero damage. Anything else is left as is,
            // with no message.
            if (stack.method_7963()) {
                stack.method_7974(0);
                p.method_7353(class_2561.method_43470("§aRestored."), false);
            }
        });

        register("GIVE_IRON_CACHE", (p, d) -> {
            // 16 per level, so d = 4 gives 64 ingots.
            p.method_31548().method_7394(new class_1799(class_1802.field_8620, 16 * d));
        });

        register("GIVE_GOLD_CACHE", (p, d) -> {
            p.method_31548().method_7394(new class_1799(class_1802.field_8695, 16 * d));
        });

        register("HERO_EFFECT", (p, d) -> {
            p.method_6092(new class_1293(class_1294.field_18980, 300 * 20, 0));
        });

        register("LUCK_BOOST", (p, d) -> {
            p.method_6092(new class_1293(class_1294.field_5926, 300 * 20, 2));
        });

        // Group C: Companionship
        register("SUMMON_HORSE", (p, d) -> {
            // The spawn result is used without a null check.
            class_1498 horse = class_1299.field_6139.method_5883(p.method_14220());
            horse.method_24203(p.method_23317(), p.method_23318(), p.method_23321());
            horse.method_6766(true); // Tame it
            horse.method_6732(p.method_5667());
            horse.method_6576(class_3419.field_15254);
            p.method_14220().method_8649(horse);
            p.method_7353(class_2561.method_43470("§6A steed for my champion."), false);
        });

        register("GIVE_DIAMOND_BLOCK", (p, d) -> {
            // The block count equals the difficulty; d = 0 makes an empty stack, which gives nothing.
            p.method_31548().method_7394(new class_1799(class_2246.field_10201, d));
            p.method_7353(class_2561.method_43470("§bPure wealth."), false);
        });

        // Group D: "God Mode" Lite
        register("FULL_HEAL", (p, d) -> {
            // Sets health to its maximum and the food value to 20, then calls method_6012.
            p.method_6033(p.method_6063());
            p.method_7344().method_7580(20);
            p.method_6012();
            p.method_7353(class_2561.method_43470("§6REBORN!"), false);
        });

        register("FLIGHT_TEMPORARY", (p, d) -> {
            // Sets the ability flag, then calls method_7355 so the change takes effect. No timer
            // is started here.
            p.method_31549().field_7478 = true;
            p.method_7355();
            p.method_7353(class_2561.method_43470("§bFly, mortal! (For now...)"), false);
        });

        register("PROTECTOR_SPAWN", (p, d) -> {
            class_1493 wolf = class_1299.field_6055.method_5883(p.method_14220());
            wolf.method_24203(p.method_23317(), p.method_23318(), p.method_23321());
            wolf.method_6173(true);
            wolf.method_6170(p);
            p.method_14220().method_8649(wolf);
        });

        register("ITEM_DUPLICATION", (p, d) -> {
            class_1799 stack = p.method_6047();
            if (!stack.method_7960()) {
                // Adds a copy, so the held stack itself is untouched. An empty hand is skipped.
                p.method_31548().method_7394(stack.method_7972());
                p.method_7353(class_2561.method_43470("§dDouble or nothing."), false);
            }
        });

        register("TIME_FLIP", (p, d) -> {
            // Moves world time forward by 12000 from its current value.
            p.method_14220().method_29199(p.method_14220().method_8532() + 12000L);
            p.method_7353(class_2561.method_43470("§eThe sun and moon dance to my whim."), false);
        });

        // Group E: The Arbiter's Grace
        register("DIVINE_STORM", (p, d) -> {
            // Sets no clear weather, rain for 6000 * d, and both flags true. CLEAR_SKIES below
            // does the reverse.
            p.method_14220().method_27910(0, 6000 * d, true, true);
        });

        register("CLEAR_SKIES", (p, d) -> {
            p.method_14220().method_27910(300 * 20 * d, 0, false, false);
        });

        register("GIVE_ARTIFACT", (p, d) -> {
            class_1799 artifact = new class_1799(class_1802.field_8802);
            artifact.method_7977(class_2561.method_43470("§6Arbiter's Wrath"));
            // The enchantment level equals d.
            artifact.method_7978(class_1893.field_9118, d); // Sharpness
            p.method_31548().method_7394(artifact);
            p.method_7353(class_2561.method_43470("§6[The Arbiter] §fReceive my ancient blessing..."), false);
        });

        register("SPAWN_SHRINE", (p, d) -> {
            class_2338 pos = p.method_24515();
            class_3218 world = p.method_14220();
            // First fills the 3x3 square one block below the player with field_10540, then puts
            // the altar at the player's own position.
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    world.method_8501(pos.method_10069(x, -1, z), class_2246.field_10540.method_9564());
                }
            }
            world.method_8501(pos, ArbiterMod.ALTAR_BLOCK.method_9564());
            p.method_7353(class_2561.method_43470("§6[The Arbiter] §fI have marked this place of worship."), false);
        });

        register("START_TRIAL", (p, d) -> {
            // Starts a KILL_MOBS trial with a count of 5 * d and a limit of 60000 * d. d = 2 gives
            // 10 and 120000.
            TrialManager.startTrial(p, "KILL_MOBS", 5 * d, 60000 * d);
        });

        // --- Anomalies & Specials ---

        register("CURSE_OF_THE_JUDGE", (p, d) -> {
            p.method_6092(new class_1293(class_1294.field_5909, 10 * 60 * 20, 1)); // Slowness for 10 mins
            p.method_6092(new class_1293(class_1294.field_5901, 10 * 60 * 20, 1)); // Mining Fatigue for 10 mins
            p.method_7353(class_2561.method_43470("§4A heavy weight settles on your soul..."), false);
        });

        register("VILLAGER_TRIBUTE", (p, d) -> {
            p.method_7353(class_2561.method_43470("§aThe locals celebrate your divinity!"), false);
            // Gift emeralds
            p.method_31548().method_7394(new class_1799(class_1802.field_8687, 5 * d));
        });

        register("WHISPERING_VOID", (p, d) -> {
            p.method_7353(class_2561.method_43470("§8Did you hear that?"), false);
            // Repeat the whisper three times via VoiceManager
            for (int i = 0; i < 3; i++) {
                // The same line is queued three times in one call, with no pause here between
                // them.
                VoiceManager.speak("I am watching. I remember.");
            }
        });

        register("REALITY_GLITCH", (p, d) -> {
            // Replace the block under the player
            p.method_14220().method_8501(p.method_24515().method_10074(), class_2246.field_10343.method_9564());
            p.method_7353(class_2561.method_43470("§5Reality begins to fray..."), false);
        });

        register("PHANTOM_STALKER", (p, d) -> {
            class_1560 stalker = class_1299.field_6091.method_5883(p.method_14220());
            if (stalker != null) {
                // Places it 5 blocks off on both x and z, before spawning, with the effect already
                // set.
                stalker.method_24203(p.method_23317() + 5, p.method_23318(), p.method_23321() + 5);
                stalker.method_6092(new class_1293(class_1294.field_5905, 20 * 60, 0)); // Invisibility for a minute
                p.method_14220().method_8649(stalker);
                p.method_7353(class_2561.method_43470("§0You feel eyes on the back of your neck..."), false);
            }
        });

        register("SUMMON_HERALD", (p, d) -> {
            class_1528 herald = class_1299.field_6119.method_5883(p.method_14220());
            if (herald != null) {
                // Ten blocks above the player. It is named before it is added to the world.
                herald.method_24203(p.method_23317(), p.method_23318() + 10, p.method_23321());
                herald.method_5665(class_2561.method_43470("§4Herald of The Arbiter"));
                p.method_14220().method_8649(herald);
                p.method_7353(class_2561.method_43470("§4MY HERALD WILL JUDGE YOUR ACTIONS!"), false);
            }
        });

        register("ANIMAL_POSSESSION", (p, d) -> {
            // For now, just a themed message and voice line
            p.method_7353(class_2561.method_43470("§6[The Arbiter] §fI speak through the weak."), false);
            VoiceManager.speak("I am the sheep. I am the cow. I am everywhere.");
        });

        register("RESOURCE_TRANSMUTATION", (p, d) -> {
            // diamond to coal
            for (int i = 0; i < p.method_31548().method_5439(); i++) {
                class_1799 stack = p.method_31548().method_5438(i);
                if (stack.method_31574(class_1802.field_8477)) { // diamond
                    p.method_31548().method_5447(i,
                            new class_1799(class_1802.field_8713, stack.method_7947()));
                }
            }
            p.method_7353(class_2561.method_43470("§8Your greed has turned your riches to ash."), false);
        });

        register("GLOBAL_APOCALYPSE", (p, d) -> {
            // For now, affects a 5x4x5 area around the player
            class_2338 pos = p.method_24515();
            class_3218 world = p.method_14220();
            for (int x = -2; x <= 2; x++) {
                for (int y = -1; y <= 2; y++) {
                    for (int z = -2; z <= 2; z++) {
                        // Each position is replaced when nextFloat is below 0.3, so about 30
                        // blocks change each time.
                        if (world.method_8409().method_43057() < 0.3f) {
                            world.method_8501(pos.method_10069(x, y, z), class_2246.field_9987.method_9564());
                        }
                    }
                }
            }
            p.method_7353(class_2561.method_43470("§4THE END IS NIGH. THE ARBITER HAS SPOKEN."), false);
        });

        register("MULTIPLAYER_JUDGMENT", (p, d) -> {
            // Sends the message to every player on the server, not only the judged one.
            p.method_5682().method_3760().method_43514(
                    class_2561.method_43470("§6[The Arbiter] §c" + p.method_5477().getString() + " HAS BEEN JUDGED WANTING."), false);
        });

        register("INVENTORY_SHUFFLE", (p, d) -> {
            // Does 9 * d random swaps among slots 0 to 35. Both stacks are copied before either
            // write, so the second write doesn't see the first. A swap of a slot with itself
            // changes nothing.
            for (int i = 0; i < 9 * d; i++) {
                int slotA = p.method_14220().method_8409().method_43048(36);
                int slotB = p.method_14220().method_8409().method_43048(36);
                class_1799 stackA = p.method_31548().method_5438(slotA).method_7972();
                class_1799 stackB = p.method_31548().method_5438(slotB).method_7972();
                p.method_31548().method_5447(slotA, stackB);
                p.method_31548().method_5447(slotB, stackA);
            }
            p.method_7353(class_2561.method_43470("§dYour belongings drift in the void..."), false);
        });

        register("FALSE_DEATH", (p, d) -> {
            // Both effects last 100 ticks. The large text passes true, and the follow-up line
            // passes false.
            p.method_6092(new class_1293(class_1294.field_5919, 100, 0));
            p.method_6092(new class_1293(class_1294.field_5909, 100, 10));
            p.method_7353(class_2561.method_43470("§4§lYOU DIED"), true);
            p.method_7353(class_2561.method_43470("§7(The heavens laugh at your fear)"), false);
        });

        register("GRAVITY_INVERSION", (p, d) -> {
            // Lasts 100 ticks per level at amplifier 2.
            p.method_6092(new class_1293(class_1294.field_5902, 5 * 20 * d, 2));
            p.method_7353(class_2561.method_43470("§bThe earth rejects your presence."), false);
        });

        register("XP_LEAKAGE", (p, d) -> {
            // Passes the negated difficulty, so d = 3 passes -3.
            p.method_7316(-d);
            p.method_7353(class_2561.method_43470("§eYour wisdom withers away..."), false);
        });

        register("PACIFIST_PENALTY", (p, d) -> {
            // A fixed 2400 ticks (2 min) at amplifier 10. d is unused.
            p.method_6092(new class_1293(class_1294.field_5911, 120 * 20, 10));
            p.method_7353(class_2561.method_43470("§7You are forbidden from violence."), false);
        });

        register("FORBIDDEN_BLOCK", (p, d) -> {
            p.method_7353(class_2561.method_43470("§4DO NOT TOUCH THE WOOD."), false);
            // A fixed ten seconds, not scaled by d.
            p.method_6092(new class_1293(class_1294.field_5920, 10 * 20, 2));
        });

        // --- Assistance & Movement (Refined) ---
        register("DIVINE_DASH", (p, d) -> {
            // A short, fixed burst: 200 ticks at amplifier 10, compared with SPEED_BURST's 600
            // ticks at 2.
            p.method_6092(new class_1293(class_1294.field_5904, 10 * 20, 10));
            p.method_7353(class_2561.method_43470("§bGo, with the speed of the winds!"), false);
        });

        register("HOLY_SHIELD", (p, d) -> {
            // 60 seconds at amplifier 4, whatever d is.
            p.method_6092(new class_1293(class_1294.field_5907, 60 * 20, 4));
            p.method_7353(class_2561.method_43470("§6I am your armor."), false);
        });

        register("BREATH_OF_LIFE", (p, d) -> {
            // The same effect as DIVINE_HEAL's second step, but with a fixed 30 seconds and no
            // direct heal.
            p.method_6092(new class_1293(class_1294.field_5924, 30 * 20, 1));
            p.method_7353(class_2561.method_43470("§aLife blooms in your presence."), false);
        });

        register("FORTUNES_WHISPER", (p, d) -> {
            p.method_7353(class_2561.method_43470("§e§oThe earth hides its treasures nearby..."), false);
            p.method_6092(new class_1293(class_1294.field_5917, 60 * 20, 1)); // Haste
        });

        register("SUMMON_GUARDIAN", (p, d) -> {
            // A null spawn result skips everything, including the message.
            class_1439 golem = class_1299.field_6147.method_5883(p.method_14220());
            if (golem != null) {
                golem.method_24203(p.method_23317(), p.method_23318(), p.method_23321());
                golem.method_5665(class_2561.method_43470("§6Angelic Guardian"));
                golem.method_6092(new class_1293(class_1294.field_5910, 300 * 20, 2)); // Strength
                p.method_14220().method_8649(golem);
                p.method_7353(class_2561.method_43470("§6I send my blade to protect you."), false);
            }
        });

        // --- Anomalies & Specials (Expanded) ---
        register("ALL_SEEING_SUN", (p, d) -> {
            p.method_7353(class_2561.method_43470("§6§lTHE EYE IS OPENING..."), false);
            // Adds 1 to reputation on every call, whatever d is. Repeated use can lift it past the
            // ASCENSION threshold of 100.
            ArbiterMod.getMemoryManager().updateReputation(1);
        });

        register("SEMANTIC_SINS", (p, d) -> {
            // The held tool/weapon gains a "sinister" name
            class_1799 stack = p.method_6047();
            // Renames only a non-empty held stack, but the message is sent either way.
            if (!stack.method_7960()) {
                stack.method_7977(class_2561.method_43470("§4SIN OF PRIDE"));
            }
            p.method_7353(class_2561.method_43470("§8Your tools reflect your soul."), false);
        });

        register("WRITTEN_JUDGMENT", (p, d) -> {
            // Gives a named book
            class_1799 book = new class_1799(class_1802.field_8360);
            book.method_7977(class_2561.method_43470("§6The Arbiter's Record"));
            p.method_31548().method_7394(book);
            p.method_7353(class_2561.method_43470("§6[The Arbiter] §fRead your sentence."), false);
        });

        register("DIVINE_INTERVENTION", (p, d) -> {
            // Strikes nearby hostile mobs with lightning and damages them
            p.method_14220().method_8390(class_1588.class, p.method_5829().method_1014(10), e -> true).forEach(e -> {
                class_1538 bolt = class_1299.field_6112.method_5883(p.method_14220());
                if (bolt != null) {
                    bolt.method_24203(e.method_23317(), e.method_23318(), e.method_23321());
                    p.method_14220().method_8649(bolt);
                }
                e.method_5643(p.method_48923().method_48831(), 20.0f);
            });
            p.method_7353(class_2561.method_43470("§bI shall protect my chosen."), false);
        });

        register("ELEMENTAL_CHAOS", (p, d) -> {
            p.method_7353(class_2561.method_43470("§4§kCHAOS CHAOS CHAOS"), false);
            // Executes a chain of 3 major disasters
            execute("GRAVITY_INVERSION", p, d);
            execute("DIVINE_STORM", p, d);
            execute("DIVINE_TNT", p, d);
        });

        register("SEND_MESSAGE", (p, d) -> {
            // Placeholder
        });
    }

    /**
     * Adds or replaces the handler for this name in the shared map.
     */
    public static void register(String name, BiConsumer<class_3222, Integer> action) {
        ACTIONS.put(name, action);
    }

    /**
     * Runs the named handler with the given player and difficulty. An unknown name doesn't throw;
     * the player gets a chat line quoting the name.
     */
    public static void execute(String name, class_3222 player, int difficulty) {
        if (ACTIONS.containsKey(name)) {
            ACTIONS.get(name).accept(player, difficulty);
        } else {
            player.method_7353(
                    class_2561.method_43470("§6[The Arbiter] §f(The action '" + name + "' is beyond mortal comprehension)"),
                    false);
        }
    }
}
