/*
 * Runs each player through the karma cutscenes as a state machine keyed by UUID. checkTriggers
 * starts ascension at reputation 100 or more and damnation at -100 or less. tick advances
 * per-player counters to print timed lines until the state moves to a choice state, and
 * handleChatChoice turns a chat reply into a final state that is also saved through the memory
 * manager. tick also reapplies each final state's effect, while the registered events load saved
 * states on join, carry states over respawn and stop angels breaking blocks.
 */
package com.gardanex.arbiter.events;

import com.gardanex.arbiter.ArbiterMod;
import com.gardanex.arbiter.entity.ArbiterEntity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1588;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class AscensionManager {
    // 0 = Normal
    // 1 = Heaven Cutscene
    // 2 = Hell Cutscene (20 = Severe Cutscene)
    // 3 = Heaven Choice
    // 4 = Hell Final (40 = Severe Choice)
    // 5 = Angel
    // 6 = Monk (Left Heaven)
    // 7 = Hell
    // 8 = Torment
    // 9 = Restless Soul (Unseen Forever)

    public static final Map<UUID, Integer> playerStates = new ConcurrentHashMap<>();
    /**
     * Present only while a cutscene plays. It starts at 1, rises by one per tick for online
     * players, and is removed when the state moves to 3, 4 or 40.
     */
    private static final Map<UUID, Integer> cutsceneTicks = new ConcurrentHashMap<>();
    /**
     * The arbiter spawned for each player's cutscene; cleanup removes and discards it.
     */
    private static final Map<UUID, ArbiterEntity> cutsceneEntities = new ConcurrentHashMap<>();
    // Where each player stood before the heaven cutscene, for the monk's return.
    private static final Map<UUID, class_2338> cutsceneOrigins = new ConcurrentHashMap<>();

    /**
     * Any entry in playerStates, whether a cutscene or a final state, blocks a new start.
     */
    public static void startAscension(class_3222 player) {
        if (playerStates.containsKey(player.method_5667())) {
            return;
        }
        
        // The origin is recorded only on this path; the monk reply in handleChatChoice consumes
        // it.
        cutsceneOrigins.put(player.method_5667(), player.method_24515());
        // 1. Teleport high up
        class_2338 heavenPos = player.method_24515().method_33096(Math.min(300, player.method_14220().method_31600() - 10));
        // Teleport target is Y 300, or 10 below a lower build limit (the Nether's) so the platform can be placed,
        // above the player's current column, facing yaw 0.
        player.method_14251(player.method_14220(), heavenPos.method_10263(), heavenPos.method_10264(), heavenPos.method_10260(), 0, 0);
        
        // 2. Spawn Clouds (Platform)
        createPlatform(player.method_14220(), heavenPos);
        
        // 3. Spawn Arbiter
        spawnArbiter(player.method_14220(), heavenPos, player);
        
        // 4. Effects
        player.method_6092(new class_1293(class_1294.field_5909, 600, 255));
        // The first effect lasts 600 ticks at amplifier 255, the second 60 ticks at amplifier 1.
        player.method_6092(new class_1293(class_1294.field_5919, 60, 1));
        
        // Both entries are needed: the counter makes tick visit this player, and state 1 selects
        // the heaven script.
        cutsceneTicks.put(player.method_5667(), 1);
        playerStates.put(player.method_5667(), 1);
        player.method_7353(class_2561.method_43470("§b§l[The Arbiter] §fDo not be afraid."), false);
    }

    public static void startDamnation(class_3222 player, boolean isSevere) {
        if (playerStates.containsKey(player.method_5667())) return;
        // The height rule is the same as for ascension: a top limit of 320 gives Y 300 and a top
        // limit of 256 gives Y 246, in the player's own X and Z column.
        class_2338 heavenPos = player.method_24515().method_33096(Math.min(300, player.method_14220().method_31600() - 10));
        player.method_14251(player.method_14220(), heavenPos.method_10263(), heavenPos.method_10264(), heavenPos.method_10260(), 0, 0);
        
        createPlatform(player.method_14220(), heavenPos);
        spawnArbiter(player.method_14220(), heavenPos, player);
        
        player.method_6092(new class_1293(class_1294.field_5909, 600, 255));
        cutsceneTicks.put(player.method_5667(), 1);
        // State 20 later leads tick to the hell or restless choice (40) instead of the plain
        // choice (4).
        playerStates.put(player.method_5667(), isSevere ? 20 : 2); // 20 = Torment Path
        player.method_7353(class_2561.method_43470("§4§l[The Arbiter] §fYou have strayed too far."), false);
    }

    public static void checkTriggers(class_3222 player) {
        // Players with no entry count as state 0.
        int currentState = playerStates.getOrDefault(player.method_5667(), 0);
        
        // BOOK OF SATAN CHECK
        if (currentState == 6) { // If Monk (Left Heaven)
            // Adding -1000 minus the current value sets reputation to exactly -1000; from 250 it
            // adds -1250. The state is removed first because startDamnation returns for any player
            // still in the map.
            if (player.method_6047().method_31574(ArbiterMod.BOOK_OF_SATAN)) {
                // NUCLEAR REPUTATION RESET
                ArbiterMod.getMemoryManager().updateReputation(-1000 - ArbiterMod.getMemoryManager().getReputation());
                playerStates.remove(player.method_5667()); // Reset State
                startDamnation(player, true); // Force Severe Damnation (Hell Finale)
                return;
            }
        }
        
        // Any non-zero state stops here, so a cutscene already under way is not restarted on later
        // ticks.
        if (currentState != 0) return; // Already in cutscene
        
        int karma = ArbiterMod.getMemoryManager().getReputation();
        // The thresholds are far apart, so at most one path starts; a reputation from -99 to 99
        // starts neither.
        if (karma <= -100) {
            startDamnation(player, false);
        }
        if (karma >= 100) {
            startAscension(player);
        }
    }
    
    public static void tick(class_3218 world) {
        // Messages fire when the counter equals exact values, so each line prints once per
        // cutscene.
        cutsceneTicks.forEach((uuid, ticks) -> {
            class_3222 player = world.method_8503().method_3760().method_14602(uuid);
            // Offline players are skipped and their counter waits, so they get each message when back.
            if (player == null) return;
            
            int state = playerStates.getOrDefault(uuid, 0);
            
            if (state == 1) {
                // Heaven Path
                if (ticks == 60) player.method_7353(class_2561.method_43470("§b§l[The Arbiter] §fYou have proven your worth."), false);
                if (ticks == 120) player.method_7353(class_2561.method_43470("§b§l[The Arbiter] §fNow choose your path."), false);
                if (ticks == 180) {
                    player.method_7353(class_2561.method_43470("§b§l[The Arbiter] §fTo be a §eMONK§f... protected, but humble."), false);
                    player.method_7353(class_2561.method_43470("§b§l[The Arbiter] §fOr an §bANGEL§f... eternal observer."), false);
                }
                if (ticks == 220) {
                     player.method_7353(class_2561.method_43470("§7(Type 'monk' or 'angel' in chat)"), false);
                     playerStates.put(uuid, 3);
                     // Removing entries inside forEach is allowed on a ConcurrentHashMap, and the
                     // replaceAll below no longer sees the removed entry.
                     cutsceneTicks.remove(uuid);
                }
            }
            
            // Both damnation variants share the 60-tick line. At 160 ticks the plain path moves to
            // 4 and the severe path moves to 40.
            if (state == 2 || state == 20) {
                // Damnation Path
                // 2 = Standard, 20 = Severe
                if (ticks == 60) player.method_7353(class_2561.method_43470("§4§l[The Arbiter] §fYour soul is stained."), false);
                
                if (state == 2) {
                    if (ticks == 120) player.method_7353(class_2561.method_43470("§4§l[The Arbiter] §fDo you want to go to Hell?"), false);
                    if (ticks == 160) {
                         player.method_7353(class_2561.method_43470("§7(Type 'yes' or 'no' - Does not matter, fate is sealed)"), false);
                         playerStates.put(uuid, 4);
                         cutsceneTicks.remove(uuid);
                    }
                } else {
                    // Severe Path (Tome Holder)
                    if (ticks == 120) player.method_7353(class_2561.method_43470("§4§l[The Arbiter] §fYou hold the Forbidden Tome."), false);
                    if (ticks == 160) {
                         player.method_7353(class_2561.method_43470("§4§l[The Arbiter] §fHell... or become a Restless Soul?"), false);
                         player.method_7353(class_2561.method_43470("§7(Type 'hell' or 'restless' in chat)"), false);
                         playerStates.put(uuid, 40); // Severe State
                         cutsceneTicks.remove(uuid);
                    }
                }
            }
        });
        // Runs after the forEach; entries removed inside it are not incremented again, nor are offline players'.
        cutsceneTicks.replaceAll((k, v) -> world.method_8503().method_3760().method_14602(k) == null ? v : v + 1);
        
        // Logic Tick
        world.method_8503().method_3760().method_14571().forEach(p -> {
            // Triggers are checked for each online player each time tick runs, so crossing a
            // threshold starts a cutscene within one run.
            checkTriggers(p);
            int s = playerStates.getOrDefault(p.method_5667(), 0);
            if (s == 6) { // Monk
                // Kills each hostile mob whose box meets the player's box grown by 5 blocks on
                // every side.
                p.method_14220().method_8390(class_1588.class, p.method_5829().method_1014(5), e -> true).forEach(e -> e.method_5768());
            }
            if (s == 5) { // Stuck Angel
                // These abilities are reapplied on each run and pushed to the client, so an angel
                // cannot switch them off; changing the state away from 5 is what stops it.
                p.method_5648(true);
                p.method_31549().field_7479 = true;
                p.method_31549().field_7478 = true;
                p.method_7355();
            }
            // The player is moved to the Nether at the same unscaled coordinates, and only when
            // they are elsewhere.
            if (s == 7 && p.method_14220().method_27983() != class_1937.field_25180) {
                class_3218 nether = p.method_5682().method_3847(class_1937.field_25180);
                if (nether != null) p.method_14251(nether, p.method_23317(), p.method_23318(), p.method_23321(), 0, 0);
            }
            // Checking that the player is alive avoids killing an already dead player on later
            // ticks.
            if (s == 8 && p.method_5805()) {
                // TORMENT: kill on every tick; the respawn handler keeps the state.
                p.method_5768();
            }
            if (s == 9) {
                // Restless: keep them in spectator mode.
                 if (p.field_13974.method_14257() != class_1934.field_9219) {
                     p.method_7336(class_1934.field_9219);
                 }
            }
        });
    }
    
    public static void handleChatChoice(class_3222 player, String message) {
        int state = playerStates.getOrDefault(player.method_5667(), 0);
        String msg = message.toLowerCase().trim();
        
        // Handle Heaven Choice
        if (state == 3) {
             // "monk" is checked first, so a reply that names both picks monk.
             if (msg.contains("monk")) {
                  playerStates.put(player.method_5667(), 6); 
                  ArbiterMod.getMemoryManager().setPlayerState(player.method_5667(), 6); // PERSIST
                  player.method_7353(class_2561.method_43470("§e§l[The Arbiter] §fGo. Walk the earth protected."), false);
                  
                  cleanup(player);
                  // Send Back
                  class_2338 origin = cutsceneOrigins.remove(player.method_5667());
                  // The origin is removed as it is used, and the +0.5 offsets place the player at
                  // the centre of the original block.
                  player.method_14251(player.method_14220(), origin.method_10263() + 0.5, origin.method_10264(), origin.method_10260() + 0.5, 0, 0); // Send back to safety
            } else if (msg.contains("angel")) {
                  playerStates.put(player.method_5667(), 5); 
                  ArbiterMod.getMemoryManager().setPlayerState(player.method_5667(), 5); // PERSIST
                  player.method_7353(class_2561.method_43470("§b§l[The Arbiter] §fRise. Observe forever."), false);
                  
                  player.method_7336(class_1934.field_9220); // Fly
                  cleanup(player);
            }
        }
        
        // Handle Hell Final (Damnation Path)
        if (state == 4) {
            // Any message at all moves the player on from state 4.
            playerStates.put(player.method_5667(), 7); // Ready for Hell
            ArbiterMod.getMemoryManager().setPlayerState(player.method_5667(), 7); // PERSIST
            sendToHell(player);
        }
        
        // Severe Torment Path
        if (state == 40) {
            if (msg.contains("restless")) {
                playerStates.put(player.method_5667(), 9);
                ArbiterMod.getMemoryManager().setPlayerState(player.method_5667(), 9); // PERSIST
                player.method_7353(class_2561.method_43470("§8§l[The Arbiter] §fWander... forever unseen."), false);
                player.method_7336(class_1934.field_9219); // Ghost mode
                cleanup(player);
            } else {
                // Default to Hell for blind refusal
                playerStates.put(player.method_5667(), 7);
                ArbiterMod.getMemoryManager().setPlayerState(player.method_5667(), 7); // PERSIST
                player.method_7353(class_2561.method_43470("§4§l[The Arbiter] §fBegone."), false);
                sendToHell(player);
            }
        }
        
        // Angel Escape (State 5)
        if (state == 5) {
            // Both spellings are accepted; the text is already lowercase, so "Don't want to be an
            // angel" matches.
            if (msg.contains("dont want to be an angel") || msg.contains("don't want to be an angel")) {
                // The state changes before the angel abilities are undone; otherwise the next tick
                // would set them again.
                playerStates.put(player.method_5667(), 6);
                ArbiterMod.getMemoryManager().setPlayerState(player.method_5667(), 6); // Downgrade to Monk
                player.method_7353(class_2561.method_43470("§e§l[The Arbiter] §fSo be it. Walk the earth, protected."), false);
                player.method_7336(class_1934.field_9215); // Return
                player.method_5648(false);
                player.method_31549().field_7479 = false;
                player.method_31549().field_7478 = false;
                player.method_7355();
            }
        }
    }
    
    private static void sendToHell(class_3222 player) {
        class_3218 nether = player.method_5682().method_3847(class_1937.field_25180);
        if (nether == null) return;
        // The player arrives at 0, 100, 0 in the Nether, and the block placed at 0, 99, 0 gives
        // them footing.
        player.method_14251(nether, 0, 100, 0, 0, 0);
        nether.method_8501(new class_2338(0, 99, 0), class_2246.field_10540.method_9564());
        cleanup(player);
    }
    
    private static void cleanup(class_3222 player) {
        ArbiterEntity e = cutsceneEntities.remove(player.method_5667());
        // Taking the entity out of the map before discarding it means a second cleanup finds
        // nothing to discard.
        if (e != null) e.method_31472();
        // Clears the player's status effects, which ends the cutscene effects early.
        player.method_6012();
    }

    /**
     * A 5x5 square centred on pos, one block down; for pos (10, 300, 10) it fills x 8 to 12 and z
     * 8 to 12 at Y 299.
     */
    private static void createPlatform(class_3218 world, class_2338 pos) {
        // Simple 5x5 platform one block below
        for(int x = -2; x <= 2; x++) {
            for(int z = -2; z <= 2; z++) {
                world.method_8501(pos.method_10069(x, -1, z), class_2246.field_10107.method_9564());
            }
        }
    }

    private static void spawnArbiter(class_3218 world, class_2338 pos, class_3222 player) {
        ArbiterEntity arbiter = ArbiterMod.ARBITER_ENTITY.method_5883(world);
        if (arbiter != null) {
            // Look at player
            double dx = player.method_23317() - pos.method_10263();
            double dz = player.method_23321() - (pos.method_10260() - 3); // dz = 3 roughly
            float yaw = (float)(Math.atan2(-dx, dz) * (180 / Math.PI)) + 180; // Adjusted for model fwd
            
            // Placed three blocks towards -Z
            arbiter.method_5808(pos.method_10263(), pos.method_10264() + 2, pos.method_10260() - 3, yaw, 0);
            arbiter.method_5875(true);
            arbiter.method_5977(true);
            world.method_8649(arbiter);
            // Stored so that cleanup can find and discard this arbiter when the player makes a
            // choice.
            cutsceneEntities.put(player.method_5667(), arbiter);
        }
    }
    
    /**
     * Registers four server callbacks, each sharing the static maps with tick and
     * handleChatChoice.
     */
    public static void registerEvents() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            UUID uuid = handler.method_32311().method_5667();
            
            // Check persistence
            int savedState = ArbiterMod.getMemoryManager().getPlayerState(uuid);
            
            // Only non-zero saved states are loaded; a saved 0 adds no entry.
            if (savedState != 0) {
                playerStates.put(uuid, savedState);
                
                handler.method_32311().method_7353(class_2561.method_43470("§6[The Arbiter] §fYour fate remains sealed."), false);
            }
        });

        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            if (sender != null) {
                handleChatChoice(sender, message.method_46291().getString());
            }
            // Returning true lets each message through, including choice replies.
            return true;
        });

        // BLOCK BREAKING RESTRICTION
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, entity) -> {
            // Only state 5 is blocked; the message shows in the action bar.
            int s = playerStates.getOrDefault(player.method_5667(), 0);
            if (s == 5) { // Angel
                player.method_7353(class_2561.method_43470("§cAngels cannot break the world."), true);
                return false;
            }
            return true;
        });

        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            int s = playerStates.getOrDefault(oldPlayer.method_5667(), 0);
            // The old and new player objects are checked by UUID, so the state entry carries over
            // to the respawned player.
            if (s > 0) playerStates.put(newPlayer.method_5667(), s);
            
            // Tormented players are killed again on respawn, on top of tick's per-tick kill.
            if (s == 8) {
                // Torment: Immediate death loop logic
                newPlayer.method_5768();
                newPlayer.method_7353(class_2561.method_43470("§4§lETERNAL TORMENT"), true);
            }
        });
    }
}
