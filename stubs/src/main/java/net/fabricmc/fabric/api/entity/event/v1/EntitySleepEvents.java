// Stand-in for Fabric API's EntitySleepEvents: START_SLEEPING only.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;
import net.minecraft.class_2338;

public final class EntitySleepEvents {
    public static final Event<StartSleeping> START_SLEEPING = new Event<>(ls -> (entity, sleepingPos) -> {
        for (StartSleeping l : ls) l.onStartSleeping(entity, sleepingPos);
    });

    public interface StartSleeping {
        void onStartSleeping(class_1309 entity, class_2338 sleepingPos);
    }
}
