// Stand-in for Minecraft's World (class_1937): block states by position within the build height, entities, a random,
// time and a registry key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25180 = new class_5321<>(new class_2960("minecraft", "the_nether"));
    public boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new ConcurrentHashMap<>();
    public final List<class_1297> entities = new CopyOnWriteArrayList<>();
    private final class_5819 random = new class_5819();
    private final class_5321<class_1937> key;
    protected long time;
    protected long timeOfDay;

    public class_1937(class_5321<class_1937> key) {
        this.key = key;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        // The overworld builds from Y -64 up to 320, the nether from 0 up to 256; a block outside is not placed.
        if (pos.method_10264() < (key == field_25180 ? 0 : -64) || pos.method_10264() >= method_31600()) return false;
        blocks.put(pos, state);
        return true;
    }

    /**
     * Unlike Minecraft, which refuses an entity whose UUID is already present, this stub adds
     * every entity, duplicates included, and returns true.
     */
    public boolean method_8649(class_1297 entity) {
        entity.field_6002 = this;
        return entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && box.contains(e.method_23317(), e.method_23318(), e.method_23321()) && predicate.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    /**
     * A negative maxDistance finds no player here, while Minecraft takes it as no limit, and
     * spectators are not left out.
     */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        for (class_1297 e : entities) {
            if (e instanceof class_1657 p && p.method_5805() && p.distanceTo(entity) <= maxDistance
                    && (closest == null || p.distanceTo(entity) < closest.distanceTo(entity))) {
                closest = p;
            }
        }
        return closest;
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public int method_31600() {
        return key == field_25180 ? 256 : 320;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }
}
