// Stand-in for the game (Minecraft with Fabric Loader): loads the mod from fabric.mod.json, runs its integrated server
// with one player and that player's client, applies the mod's mixins to its screens, and plays the player's part from
// the lines typed on standard input. The player's data is saved under <game dir>/playerdata when the host stops.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Host {
    private static final String[] GAME_MODES = {"survival", "spectator", "creative"};
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = new class_310();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<Class<?>, Class<?>> mixins = new java.util.HashMap<>();
    private final PrintStream out;
    public class_3222 player;
    private String name;
    private int shownMessages, shownSounds;
    private class_437 shownScreen;

    public Host(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(System.out);
        ScheduledExecutorService serverThread = Executors.newSingleThreadScheduledExecutor(task -> new Thread(task, "Server thread"));
        try {
            serverThread.submit(() -> host.start(args.length > 0 ? args[0] : "Player")).get();
        } catch (ExecutionException e) {
            e.getCause().printStackTrace();
            System.exit(1);
        }
        serverThread.scheduleAtFixedRate(() -> host.handle("!tick 1"), 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("!quit"); ) {
            String input = line.trim();
            if (!input.isEmpty()) serverThread.submit(() -> host.handle(input)).get();
        }
        serverThread.submit(host::save).get();
        serverThread.shutdownNow();
        System.exit(0);
    }

    public Void start(String playerName) throws Exception {
        name = playerName;
        Gson gson = new Gson();
        JsonObject mod = gson.fromJson(resource("/fabric.mod.json"), JsonObject.class);
        for (String kind : new String[] {"main", "client"}) {
            // Only plain string entrypoints are read; Fabric Loader also accepts objects that name
            // a language adapter and a value.
            for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixinConfig = gson.fromJson(resource("/" + config.getAsString()), JsonObject.class);
            // Only the client list and the first target of each mixin are used; Mixin also applies
            // the common and server lists and every target class.
            for (JsonElement mixin : mixinConfig.getAsJsonArray("client")) {
                Class<?> mixinClass = Class.forName(mixinConfig.get("package").getAsString() + "." + mixin.getAsString());
                mixins.put(mixinClass.getAnnotation(Mixin.class).value()[0], mixinClass);
            }
        }
        // Registry access goes in as null, where the game passes a real CommandRegistryAccess.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.field_25419);
        class_3218 world = server.method_30002();
        class_7923.field_41175.method_10235().stream().filter(Host::isMod).forEach(id -> out.println("[registered] block " + id));
        class_7923.field_41178.method_10235().stream().filter(Host::isMod).forEach(id ->
                out.println("[registered] item " + id + " (" + class_7923.field_41178.method_10223(id).method_7848().getString() + ")"));
        class_7923.field_41177.method_10235().stream().filter(Host::isMod).forEach(id -> {
            class_1299<?> type = class_7923.field_41177.method_10223(id);
            class_5132.class_5133 attributes = FabricDefaultAttributeRegistry.ATTRIBUTES.get(type);
            out.println("[registered] entity type " + id + " (" + type.method_5897().getString() + "), attributes "
                    + (attributes == null ? "none" : attributes.values.entrySet().stream().map(a -> a.getKey().id() + " " + a.getValue()).toList()));
        });
        ItemGroupEvents.EVENTS.values().forEach(event -> {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            event.invoker().modifyEntries(entries);
            entries.entries.forEach(item -> out.println("[registered] creative tab entry " + item.method_8389().method_7848().getString()));
        });
        dispatcher.roots.forEach(root -> out.println("[registered] command /" + root.getLiteral()));
        class_5617.class_5618 context = new class_5617.class_5618(layer -> EntityModelLayerRegistry.LAYERS.get(layer).createModelData().method_32109());
        EntityRendererRegistry.RENDERERS.forEach((type, factory) -> {
            @SuppressWarnings({"unchecked", "rawtypes"})
            class_2960 texture = ((class_897) factory.create(context)).method_3931(type.method_5883(world));
            boolean found = Host.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
            out.println("[registered] renderer for " + class_7923.field_41177.method_10221(type) + ", texture " + texture
                    + (found ? " (on the classpath)" : " (MISSING)"));
        });
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
        }
        spawn();
        load();
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
        out.println(name + " joined the game");
        flush();
        return null;
    }

    private void spawn() {
        player = new class_3222(server, server.method_30002(), name);
        player.method_24203(0.5, 64, 0.5);
        server.method_30002().method_8649(player);
        server.method_3760().players.add(player);
        client.field_1724 = player;
    }

    private record Slot(String id, int count, int damage, String name, Map<String, Integer> enchantments) {
    }

    private record Save(List<String> tags, String gameMode, String dimension, double[] pos, Map<Integer, Slot> slots) {
    }

    /**
     * Saves are JSON files named after the player, where the game writes NBT files named by UUID.
     */
    private Path saveFile() {
        return FabricLoader.getInstance().getConfigDir().resolveSibling("playerdata").resolve(name + ".json");
    }

    /** Writes what the player holds, as the game saves it when the server stops. */
    public Void save() throws java.io.IOException {
        Map<Integer, Slot> slots = new TreeMap<>();
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            Map<String, Integer> enchantments = new TreeMap<>();
            stack.enchantments.forEach((enchantment, level) -> enchantments.put(enchantment.id(), level));
            slots.put(i, new Slot(class_7923.field_41178.method_10221(stack.method_7909()).toString(), stack.method_7947(),
                    stack.method_7919(), stack.customName == null ? null : stack.customName.getString(), enchantments));
        }
        Path file = saveFile();
        Files.createDirectories(file.getParent());
        Files.writeString(file, new Gson().toJson(new Save(List.copyOf(player.method_5752()),
                GAME_MODES[player.field_13974.method_14257().ordinal()], player.method_14220().method_27983().method_29177().toString(),
                new double[] {player.method_23317(), player.method_23318(), player.method_23321()}, slots)));
        return null;
    }

    /** Reads the player's save back, if there is one for this name. */
    private void load() throws java.io.IOException {
        if (!Files.exists(saveFile())) return;
        Save save = new Gson().fromJson(Files.readString(saveFile()), Save.class);
        save.tags().forEach(player::method_5780);
        player.method_7336(class_1934.values()[Arrays.asList(GAME_MODES).indexOf(save.gameMode())]);
        player.method_14251(server.method_3847(new class_5321<>(id(save.dimension()))), save.pos()[0], save.pos()[1], save.pos()[2], 0, 0);
        save.slots().forEach((i, slot) -> {
            class_1799 stack = new class_1799(item(slot.id()), slot.count());
            stack.method_7974(slot.damage());
            if (slot.name() != null) stack.method_7977(class_2561.method_43470(slot.name()));
            slot.enchantments().forEach((enchantment, level) -> stack.method_7978(new class_1887(enchantment), level));
            player.method_31548().method_5447(i, stack);
        });
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            flush();
        }
    }

    public void handle(String line) {
        try {
            if (line.startsWith("/")) dispatcher.execute(line.substring(1), new class_2168(player));
            else if (line.startsWith("!")) command(line.substring(1).split("\\s+"));
            else chat(line);
        } catch (CommandSyntaxException | RuntimeException e) {
            out.println("[error] " + e.getMessage());
        }
        flush();
    }

    private void chat(String text) {
        class_7471 message = new class_7471(class_2561.method_43470(text));
        // The message type parameters are passed as null, where the game passes the chat type.
        if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(message, player, null)) {
            server.method_3760().method_43514(class_2561.method_43470("<" + name + "> " + text), false);
            ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(message, player, null);
        }
    }

    private void command(String[] args) {
        class_3218 world = player.method_14220();
        class_2338 beside = player.method_24515().method_10069(1, 0, 0);
        switch (args[0]) {
            case "hold" -> {
                class_1799 stack = new class_1799(item(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 1);
                if (args.length > 3) stack.method_7974(Integer.parseInt(args[3]));
                player.method_31548().method_5447(player.method_31548().field_7545, stack);
                out.println("You hold " + stack.method_7947() + " " + stack.method_7964().getString());
            }
            case "frame" -> {
                class_1533 frame = class_1299.field_6043.method_5883(world);
                frame.method_6935(new class_1799(item(args[1])));
                frame.method_24203(beside.method_10263() + 0.5, beside.method_10264() + 1.5, beside.method_10260() + 0.5);
                world.method_8649(frame);
                out.println("An item frame holding " + frame.method_6940().method_7964().getString() + " hangs beside you");
            }
            case "use" -> {
                class_2248 altar = class_7923.field_41175.method_10223(new class_2960("arbiter", "altar"));
                if (world.blocks.get(beside) == null || world.blocks.get(beside).method_26204() != altar) world.method_8501(beside, altar.method_9564());
                class_3965 hit = new class_3965(beside);
                if (UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, hit) == class_1269.field_5811) {
                    altar.method_9534(world.blocks.get(beside), world, beside, player, class_1268.field_5808, hit);
                }
            }
            case "attack" -> {
                class_1299<?> type = class_7923.field_41177.method_10223(id(args[1]));
                class_1309 mob = (class_1309) type.method_5883(world);
                mob.method_24203(beside.method_10263() + 0.5, beside.method_10264(), beside.method_10260() + 0.5);
                if (args.length > 2) mob.method_6033(Float.parseFloat(args[2]));
                world.method_8649(mob);
                mob.method_5643(new class_1282("player"), 1.0f);
                // The event fires only for kills made through this command; the game fires it for
                // every kill by an entity.
                if (!mob.method_5805()) ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(world, player, mob);
                out.println("You hit the " + mob.method_5477().getString() + ": health " + mob.method_6032());
            }
            case "hurt" -> {
                player.method_5643(new class_1282("generic"), Float.parseFloat(args[1]));
                out.println("You are hurt: health " + player.method_6032());
            }
            // Fires START_SLEEPING at once, with no bed or night check such as the game makes
            // before a player sleeps.
            case "sleep" -> EntitySleepEvents.START_SLEEPING.invoker().onStartSleeping(player, beside);
            case "break" -> {
                class_2338 below = player.method_24515().method_10074();
                // A spectator can't break blocks, so the game fires no event for one.
                boolean broke = player.field_13974.method_14257() != class_1934.field_9219
                        && PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, below, world.blocks.get(below), null);
                // The block is removed without firing PlayerBlockBreakEvents.AFTER, which the game
                // fires after each break, and BEFORE always gets a null block entity.
                if (broke) world.blocks.remove(below);
                out.println(broke ? "The block under you broke" : "The block under you did not break");
            }
            case "die" -> {
                class_3222 old = player;
                old.method_5768();
                flush();
                server.method_3760().players.remove(old);
                out.println(name + " died and respawns");
                spawn();
                // The new player keeps the connection, and so the messages sent to the old one, and its game mode.
                player.messages = old.messages;
                player.sounds = old.sounds;
                player.method_7336(old.field_13974.method_14257());
                old.method_5752().forEach(player::method_5780);
                ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, false);
            }
            case "tick" -> tick(Integer.parseInt(args[1]));
            case "status" -> status();
            case "screen" -> {
                Class<?> target = args[1].equals("title") ? class_442.class : class_433.class;
                // The title screen shows only while no world is joined, so the client has no player there.
                client.field_1724 = target == class_442.class ? null : player;
                try {
                    // The mixin class itself is built as the screen, so its handlers run on it;
                    // real Mixin merges them into the target class instead.
                    Constructor<?> constructor = mixins.get(target).getDeclaredConstructor(class_2561.class);
                    constructor.setAccessible(true);
                    client.method_1507((class_437) constructor.newInstance(class_2561.method_43470(args[1].equals("title") ? "Title Screen" : "Game Menu")));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                showScreen();
            }
            case "click" -> {
                String label = String.join(" ", java.util.Arrays.copyOfRange(args, 1, args.length));
                client.field_1755.children.stream().filter(b -> b.method_25369().getString().startsWith(label)).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no button " + label)).method_25306();
                showScreen();
            }
            case "esc" -> {
                client.field_1755.method_25419();
                showScreen();
            }
            case "render" -> {
                for (int i = 0; i < Integer.parseInt(args[1]); i++) {
                    inject(null, class_758.class, "render", new class_4184(), 0.0f, new class_638(), 12, 0.0f);
                }
                float[] fog = RenderSystem.getShaderFogColor();
                out.printf("[fog] red %.2f, green %.2f, blue %.2f%n", fog[0], fog[1], fog[2]);
            }
            default -> out.println("[error] unknown command !" + args[0]);
        }
    }

    private void showScreen() {
        class_437 screen = client.field_1755;
        if (screen == null) {
            client.field_1724 = player;
            out.println("[screen] none");
            shownScreen = null;
            return;
        }
        if (screen != shownScreen) {
            inject(screen, class_442.class, "initWidgetsNormal", screen.field_22790 / 4 + 48, 24);
            inject(screen, class_433.class, "initWidgets");
        }
        shownScreen = screen;
        client.field_1772.drawn.clear();
        screen.method_25394(new class_4587(), 0, 0, 0.0f);
        inject(screen, class_442.class, "render", new class_4587(), 0, 0, 0.0f);
        out.println("[screen] " + screen.field_22785.getString());
        client.field_1772.drawn.forEach(text -> out.println("[text] " + strip(text)));
        screen.children.forEach(b -> out.println("[button] " + b.method_25369().getString() + (b.field_22763 ? "" : " (inactive)")));
    }

    private void inject(Object screen, Class<?> target, String method, Object... args) {
        Class<?> mixin = mixins.get(target);
        if (mixin == null || (screen != null && !mixin.isInstance(screen))) return;
        Object[] withInfo = java.util.Arrays.copyOf(args, args.length + 1);
        withInfo[args.length] = new CallbackInfo();
        for (Method handler : mixin.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject != null && inject.method()[0].equals(method)) {
                try {
                    handler.setAccessible(true);
                    handler.invoke(screen, withInfo);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
    }

    private void status() {
        class_3218 world = player.method_14220();
        out.printf("[world] time %d, %s%n", world.method_8532(), world.thundering ? "thunder" : world.raining ? "rain" : "clear");
        out.printf("[status] health %.1f/%.1f, food %d, experience %d (level %d), at %.1f %.1f %.1f in %s, %s%s%s%s%s%s%n",
                player.method_6032(), player.method_6063(), player.method_7344().method_7586(), player.experience,
                player.experienceLevel, player.method_23317(), player.method_23318(), player.method_23321(),
                world.method_27983().method_29177(), GAME_MODES[player.field_13974.method_14257().ordinal()],
                player.method_31549().field_7478 ? ", may fly" : "", player.method_31549().field_7479 ? ", flying" : "",
                player.invisible ? ", invisible" : "", player.fireTicks > 0 ? ", on fire for " + player.fireTicks + " ticks" : "",
                player.velocityX != 0 || player.velocityY != 0 || player.velocityZ != 0
                        ? String.format(", moving %.1f %.1f %.1f", player.velocityX, player.velocityY, player.velocityZ) : "");
        player.effects.values().forEach(e -> out.println("[effect] " + e.effect().id() + " " + (e.amplifier() + 1) + " for " + e.duration() + " ticks"));
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960()) {
                out.println("[slot " + i + "] " + stack.method_7947() + " " + stack.method_7964().getString()
                        + (stack.method_7919() > 0 ? ", damage " + stack.method_7919() : "")
                        + (stack.enchantments.isEmpty() ? "" : ", " + stack.enchantments));
            }
        }
        world.entities.stream().filter(e -> e != player && e.distanceTo(player) <= 16).forEach(e -> out.printf("[entity] %s at %.1f %.1f %.1f, yaw %.0f%n",
                strip(e.method_5477().getString()), e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454()));
        Map<String, Integer> blocks = new TreeMap<>();
        world.blocks.forEach((pos, state) -> {
            if (Math.abs(pos.method_10263() - player.method_23317()) <= 8 && Math.abs(pos.method_10264() - player.method_23318()) <= 8
                    && Math.abs(pos.method_10260() - player.method_23321()) <= 8) {
                blocks.merge(class_7923.field_41175.method_10221(state.method_26204()).toString(), 1, Integer::sum);
            }
        });
        blocks.forEach((id, count) -> out.println("[blocks] " + count + " " + id));
    }

    private void flush() {
        for (; shownMessages < player.messages.size(); shownMessages++) out.println(strip(player.messages.get(shownMessages)));
        for (; shownSounds < player.sounds.size(); shownSounds++) out.println("[sound] " + player.sounds.get(shownSounds));
        out.flush();
    }

    private static class_1792 item(String id) {
        class_2960 key = id(id);
        class_1792 item = class_7923.field_41178.method_10223(key);
        if (item == null && key.namespace().equals("minecraft")) {
            item = class_2378.method_10230(class_7923.field_41178, key, new class_1792(new class_1792.class_1793()));
        }
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private static class_2960 id(String id) {
        return id.contains(":") ? new class_2960(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)) : new class_2960("minecraft", id);
    }

    private static boolean isMod(class_2960 id) {
        return !id.namespace().equals("minecraft");
    }

    private static String strip(String text) {
        return text.replaceAll("§.", "");
    }

    private static java.io.Reader resource(String path) {
        return new InputStreamReader(Host.class.getResourceAsStream(path), java.nio.charset.StandardCharsets.UTF_8);
    }
}
