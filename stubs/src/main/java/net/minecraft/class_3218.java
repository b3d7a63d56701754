// Stand-in for Minecraft's ServerWorld (class_3218): a world of the server, with time of day and weather.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public int rainTime;
    public boolean raining;
    public boolean thundering;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public void method_29199(long value) {
        timeOfDay = value;
    }

    /**
     * The clear duration is ignored and no thunder time is kept, unlike Minecraft, which stores
     * both.
     */
    public void method_27910(int clearDuration, int rainDuration, boolean rain, boolean thunder) {
        rainTime = rainDuration;
        raining = rain;
        thundering = thunder;
    }

    public void tick() {
        time++;
        timeOfDay++;
        entities.forEach(class_1297::method_5773);
    }
}
