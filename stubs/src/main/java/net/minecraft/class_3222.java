// Stand-in for Minecraft's ServerPlayerEntity (class_3222): its server, world, game mode, sounds sent to it and teleport between worlds.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public final class_3225 field_13974 = new class_3225();

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }

    public class_3218 method_14220() {
        return (class_3218) field_6002;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        field_6002.entities.remove(this);
        world.method_8649(this);
        method_5808(x, y, z, yaw, pitch);
    }

    /**
     * Only the sound id is recorded; Minecraft sends the client a packet that also carries
     * category, volume and pitch.
     */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.id());
    }

    public boolean method_7336(class_1934 mode) {
        if (field_13974.gameMode == mode) return false;
        field_13974.gameMode = mode;
        return true;
    }
}
