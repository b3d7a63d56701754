// Stand-in for Minecraft's MinecraftServer: ticks, the overworld and the nether, the players, and tasks for the server thread.
package net.minecraft.server;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_3324 playerManager = new class_3324();
    private final Map<class_5321<class_1937>, class_3218> worlds = Map.of(
            class_1937.field_25179, new class_3218(this, class_1937.field_25179),
            class_1937.field_25180, new class_3218(this, class_1937.field_25180));
    private int ticks;

    public int method_3780() {
        return ticks;
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * The task always waits for the next tick, even when called on the server thread, where
     * Minecraft runs it at once.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        ticks++;
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        worlds.values().forEach(class_3218::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
