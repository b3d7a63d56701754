/*
 * Wires up the mod's content, tick hooks, join handling, commands and its judgment flow, which
 * asks an AI model to judge a player and applies its reply. onInitialize registers the altar
 * block, its item, two books and creative-tab entries, then hooks server ticks, player joins and
 * two commands. Each of these paths can end in requestJudgment. It builds a JSON context and a
 * long system prompt, sends both through the shared OllamaClient, and parses the JSON reply into
 * speech, an action id, a power and a reputation change. The static aiClient and memoryManager
 * fields are set in onInitialize and used by requestJudgment, so judgments depend on
 * initialization having run.
 */
package com.gardanex.arbiter;

import com.gardanex.arbiter.actions.ActionRegistry;
import com.gardanex.arbiter.ai.OllamaClient;
import com.gardanex.arbiter.blocks.AltarBlock;
import com.gardanex.arbiter.entity.ArbiterEntity;
import com.gardanex.arbiter.events.AscensionManager;
import com.gardanex.arbiter.events.PlayerTracker;
import com.gardanex.arbiter.events.TrialManager;
import com.gardanex.arbiter.items.BookOfSatanItem;
import com.gardanex.arbiter.items.SacredTomeItem;
import com.gardanex.arbiter.memory.MemoryManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1533;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArbiterMod implements ModInitializer {
	/**
	 * Namespace for every id registered here and the logger name.
	 */
	public static final String MOD_ID = "arbiter";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// BLOCK REGISTRATION
	public static final class_2248 ALTAR_BLOCK = new AltarBlock(
			class_4970.class_2251.method_9630(class_2246.field_10540).method_9632(5.0f).method_29292());
	public static final class_1792 SACRED_TOME = new SacredTomeItem(new class_1792.class_1793().method_7889(1));
	public static final class_1792 BOOK_OF_SATAN = new BookOfSatanItem(new class_1792.class_1793().method_7889(1));
/**
 * Unlike the block and items, the entity type is registered while this class loads, so it is in
 * place before onInitialize runs.
 */
public static final class_1299<ArbiterEntity> ARBITER_ENTITY = class_2378.method_10230(
		class_7923.field_41177,
		new class_2960(MOD_ID, "arbiter_entity"),
		class_1299.class_1300.<ArbiterEntity>method_5903(
				ArbiterEntity::new,
				class_1311.field_17715)
				.method_17687(1.0F, 1.0F)
				.method_5905("arbiter_entity"));
	/**
	 * Assigned once in onInitialize. requestJudgment calls it without a null check.
	 */
	private static OllamaClient aiClient;
	private static MemoryManager memoryManager;

	/**
	 * One shared Gson instance that parses every AI reply.
	 */
	private static final Gson GSON = new Gson();

	@Override
	public void onInitialize() {
		LOGGER.info("The Arbiter is watching, Wanderer...");

		// BLOCK REGISTRATION
		class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "altar"), ALTAR_BLOCK);
		// The altar needs its own item entry under the same "altar" id as the block so it can be
		// held and placed.
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "altar"),
				new class_1747(ALTAR_BLOCK, new class_1792.class_1793()));
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "sacred_tome"), SACRED_TOME);
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "book_of_satan"), BOOK_OF_SATAN);

		// Add items to Creative Tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(content -> {
			content.method_45421(ALTAR_BLOCK);
			content.method_45421(SACRED_TOME);
			content.method_45421(BOOK_OF_SATAN);
		});

		// Register Entity Attributes
		FabricDefaultAttributeRegistry.register(ARBITER_ENTITY, ArbiterEntity.createArbiterAttributes());

		// Tick Logic (Trials & Ascension)
		ServerTickEvents.END_SERVER_TICK.register(server -> {
		// Trials advance before ascension on every server tick, so ascension sees the trial state
		// from the same tick.
		TrialManager.tick();
		AscensionManager.tick(server.method_30002());

			// Autonomous Monologues (Every 10 mins)
			if (server.method_3780() % 12000 == 0) {
				for (class_3222 player : server.method_3760().method_14571()) {
					if (server.method_30002().method_8409().method_43057() < 0.2f) { // 20% chance
						// The prompt starts with "You interject", which requestJudgment uses to
						// skip the Sacred Tome requirement.
						requestJudgment(player,
								"You interject with your own will. Judge the current state of the player.");
					}
				}
			}
		});

		// ONE-TIME EQUIPMENT & ASCENSION EVENTS
		AscensionManager.registerEvents();

		// Player Join Logic (Give Tome)
	ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			class_3222 player = handler.method_32311();
			// The "received_tome" tag keeps a second join from giving another tome. Players who
			// already carry the tag are skipped.
			if (!player.method_5752().contains("received_tome")) {
				player.method_31548().method_7394(new class_1799(SACRED_TOME));
				player.method_5780("received_tome");
				player.method_7353(class_2561.method_43470("§6[The Arbiter] §fTake this Tome. It is your only path to me."),
						false);
				player.method_7353(class_2561.method_43470("§7(Place it in an Item Frame on an Altar to communicate)"), false);
			}
		});

		// Initialize Logic
		aiClient = new OllamaClient();
		// Replaces any instance that getMemoryManager may have created earlier.
		memoryManager = new MemoryManager();
		PlayerTracker.register();

		// Register Commands
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// greedyString takes the rest of the command line, so "/ask why so silent" sends "why
			// so silent".
			dispatcher.register(class_2170.method_9247("ask")
					.then(class_2170.method_9244("message", StringArgumentType.greedyString())
							.executes(context -> {
								class_3222 player = context.getSource().method_44023();
								String message = StringArgumentType.getString(context, "message");
								// Sources that are not players get no reply but still return 1.
								if (player != null) {
									requestJudgment(player, message);
								}
								return 1;
							})));
			dispatcher.register(class_2170.method_9247("judge")
					.executes(context -> {
						class_3222 player = context.getSource().method_44023();
						if (player != null) {
							requestJudgment(player, "The player seeks your wisdom.");
						}
						return 1;
					}));
		});

	}

	/**
	 * Gates on the Sacred Tome, then builds the context and prompt and calls the AI
	 * asynchronously. The reply is applied on the server executor as a message, an ActionRegistry
	 * action and a reputation change.
	 */
	public static void requestJudgment(class_3222 player, String userPrompt) {
		// Enforcement Check
		if (!checkSacredTome(player) && !userPrompt.startsWith("You interject")) {
			player.method_7353(class_2561.method_43470("§6[The Arbiter] §8... (Silence. You must place the Sacred Tome on an Altar)"), true);
			return;
		}

		player.method_7353(class_2561.method_43470("§6[The Arbiter] §7The heavens are thinking..."), false);

		// Gather complex context
		JsonObject context = PlayerTracker.getContext(player);
		// The same memory object is nested into the context, so its size below is read from what
		// was sent.
		JsonObject globalMemory = memoryManager.getMemory();
		context.add("global_memory", globalMemory);

		JsonArray eventHistory = new JsonArray();
		memoryManager.getEventLog().forEach(eventHistory::add);

		// Add specific event history to context so Arbiter can "see" it
		context.add("event_history", eventHistory);

		// Chat Log for contextual awareness
		JsonArray chatHistory = new JsonArray();
		memoryManager.getChatLog().forEach(chatHistory::add);

		context.add("chat_history", chatHistory);

		// Check if Soul is New
		boolean isNewSoul = globalMemory.size() <= 2 && memoryManager.getReputation() == 0;

		// Check Ascension State
		int state = AscensionManager.playerStates
				.getOrDefault(player.method_5667(), 0);
		String statusInfo = "";
		if (state == 6)
			statusInfo = "STATUS: MONK (Protected, Holy). You do NOT react to donations or insults. You are stoic.";
		if (state == 5)
			statusInfo = "STATUS: ANGEL (Divine observer).";
		if (state == 7)
			statusInfo = "STATUS: DAMNED (Trapped in Hell).";
		if (state == 8)
			statusInfo = "STATUS: TORMENTED (Eternal Death).";

		// Construct System Prompt
		String systemPrompt = "You are 'The Arbiter', an ancient and moody God of the Minecraft world. "
				+ "Current Player: " + player.method_5477().getString() + ". "
				+ "Current Karma: " + memoryManager.getReputation() + ". "
				+ "Recent Events: " + eventHistory.toString() + ". "
				+ "Chat History: " + chatHistory.toString() + ". "
				+ statusInfo + " "
				+ (isNewSoul ? "IMPORTANT: This is a NEW SOUL. Treat them with mystery but do not punish them yet."
						: "Use 'global_memory', 'event_history', and 'chat_history' to judge them.")
				+ " IF THEY OFFER HIGH VALUE ITEMS (Diamonds, Netherite), BE GRATEFUL AND REWARD THEM. "
				+ " IF THEY OFFER TRASH (Dirt), MOCK THEM. "
				+ " Respond ONLY in JSON format: {\"speech\": \"...\", \"action_id\": \"...\", \"power\": 1-5, \"reputation_change\": -10 to 10}. "
				+ "ACTION_IDS (CHOOSE WISELY): "
				// PUNISHMENTS
				+ " [PUNISHMENTS - MILD] TRIP_WIRE, HUNGER_PANGS, WEAK_KNEES, DROP_ITEM, FAKE_EXPLOSION_SOUND, CONFUSION. "
				+ " [PUNISHMENTS - MODERATE] GREED_CURSE, POISON_TOUCH, WITHER_SICKNESS, DARKNESS_ENGULF, IGNITE, SUMMON_ZOMBIE_HORDE, STRIKE_LIGHTNING. "
				+ " [PUNISHMENTS - SEVERE] DIVINE_TNT, VOID_PULL, INVENTORY_ROT, SUMMON_WARDEN_SCREAM, LAVA_POOL, SUMMON_HERALD, FALSE_DEATH. "
				// REWARDS
				+ " [REWARDS - MILD] SATURATION_BOOST, NIGHT_VISION_GIFT, SPEED_BURST, XP_TRICKLE, REPAIR_ITEM. "
				+ " [REWARDS - MODERATE] GIVE_IRON_CACHE, GIVE_GOLD_CACHE, HERO_EFFECT, LUCK_BOOST, SUMMON_HORSE, DIVINE_HEAL, CLEAR_SKIES. "
				+ " [REWARDS - LEGENDARY] GIVE_DIAMOND_BLOCK, FULL_HEAL, FLIGHT_TEMPORARY, PROTECTOR_SPAWN, ITEM_DUPLICATION, GIVE_ARTIFACT, ASCENSION. "
				// CHAOS
				+ " [CHAOS] TIME_FLIP, WHISPERING_VOID, ANIMAL_POSSESSION, GLOBAL_APOCALYPSE. "
				+ "NEVER use 'REPUTATION_CHANGE' as an action_id.";

		// The full context JSON is appended to the player's own words as the user prompt.
		aiClient.askArbiter(userPrompt + " (Current State: " + context.toString() + ")", systemPrompt)
				.thenAccept(response -> {
					try {
						JsonObject result = GSON.fromJson(response, JsonObject.class);
						String speech = result.has("speech") ? result.get("speech").getAsString() : "I have no words...";
						String actionId = result.has("action_id") ? result.get("action_id").getAsString()
								: "SEND_MESSAGE";
						// An empty action_id string is treated the same as a missing one.
						if (actionId.isEmpty())
							actionId = "SEND_MESSAGE";
						int power = result.has("power") ? result.get("power").getAsInt() : 1;
						int repChange = result.has("reputation_change") ? result.get("reputation_change").getAsInt() : 0;
						// actionId is reassigned above, so the lambda needs this effectively final
						// copy.
						String finalActionId = actionId;

						// Execute on main thread
						player.method_5682().execute(() -> {
							player.method_7353(class_2561.method_43470("§6[The Arbiter] §f" + speech), false);
							ActionRegistry.execute(finalActionId, player, power);
							memoryManager.updateReputation(repChange);
						});
					} catch (Exception e) {
						// Catches malformed JSON and non-object or non-numeric fields, then
						// reports an error to the player. Exceptions raised later inside the
						// queued runnable are not caught here.
						LOGGER.error("Failed to parse Arbiter response: " + response, e);
						player.method_5682().execute(() -> player.method_7353(
								class_2561.method_43470("§6[The Arbiter] §cThe heavens are silent... (Error in JSON)"), false));
					}
				});
	}

/**
 * Creates a MemoryManager on first use if initialization has not yet assigned one.
 */
public static MemoryManager getMemoryManager() {
	if (memoryManager == null) {
memoryManager = new MemoryManager();
	}
	return memoryManager;
}

/**
 * Reads reputation through getMemoryManager, so it works even before onInitialize.
 */
public static int getCurrentReputation() {
	return getMemoryManager().getReputation();
}

private static boolean checkSacredTome(class_3222 player) {
    // Builds the search region from the player's own box using a margin value of 100.0.
    class_238 searchBox = player.method_5829().method_1014(100.0);
    // Passes if any matching entity in the region holds the Sacred Tome. The predicate checks only
    // the tome and does not look for an altar block.
    return !player.method_14220().method_8390(class_1533.class, searchBox,
            frame -> frame.method_6940().method_31574(SACRED_TOME)).isEmpty();
}
}
