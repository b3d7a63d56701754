// Stand-in for Minecraft's PlayerEntity (class_1657): messages and sounds sent to the player, inventory, abilities, hunger and experience.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_1657 extends class_1309 {
    public List<String> messages = new CopyOnWriteArrayList<>();
    public List<String> sounds = new CopyOnWriteArrayList<>();
    private final String name;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    public int experience;
    public int experienceLevel;
    private int experienceProgress;

    public class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * This stub records each message as text in messages, prefixed by where it would show, instead
     * of sending it to a client as Minecraft does.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public void method_7355() {
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public void method_7255(int amount) {
        experience += amount;
        // Points fill levels: from level L the next takes 2L+7 points up to 15, 5L-38 up to 30 and 9L-158 above.
        for (experienceProgress += amount; experienceProgress >= nextLevel(); experienceLevel++) experienceProgress -= nextLevel();
    }

    private int nextLevel() {
        return experienceLevel > 30 ? 9 * experienceLevel - 158 : experienceLevel > 15 ? 5 * experienceLevel - 38 : 2 * experienceLevel + 7;
    }

    public void method_7316(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    public boolean method_7290(boolean entireStack) {
        class_1799 held = method_6047();
        if (held.method_7960()) return false;
        class_1799 dropped = held.method_7972();
        dropped.method_7939(entireStack ? held.method_7947() : 1);
        held.method_7934(dropped.method_7947());
        class_1542 item = class_1299.field_6052.method_5883(field_6002);
        item.method_24203(x, y + 1.5, z);
        item.stack = dropped;
        return field_6002.method_8649(item);
    }

    // On the server a sound played at a player reaches the other players near, as the player's own client plays it.
    public void method_5783(class_3414 sound, float volume, float pitch) {
        field_6002.entities.stream().filter(e -> e instanceof class_1657 && e != this && e.distanceTo(this) <= 16)
                .forEach(e -> ((class_1657) e).sounds.add(sound.id()));
    }

    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    @Override
    public class_1799 method_6047() {
        return inventory.method_5438(inventory.field_7545);
    }

    @Override
    public class_1799 method_6079() {
        return inventory.method_5438(40);
    }
}
