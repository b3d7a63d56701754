// Stand-in for Fabric API's ServerMessageEvents: ALLOW_CHAT_MESSAGE (all must allow) and CHAT_MESSAGE.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2556;
import net.minecraft.class_3222;
import net.minecraft.class_7471;

public final class ServerMessageEvents {
    public static final Event<AllowChatMessage> ALLOW_CHAT_MESSAGE = new Event<>(ls -> (message, sender, params) -> {
        for (AllowChatMessage l : ls) if (!l.allowChatMessage(message, sender, params)) return false;
        return true;
    });
    public static final Event<ChatMessage> CHAT_MESSAGE = new Event<>(ls -> (message, sender, params) -> {
        for (ChatMessage l : ls) l.onChatMessage(message, sender, params);
    });

    public interface AllowChatMessage {
        boolean allowChatMessage(class_7471 message, class_3222 sender, class_2556.class_7602 params);
    }

    public interface ChatMessage {
        void onChatMessage(class_7471 message, class_3222 sender, class_2556.class_7602 params);
    }
}
