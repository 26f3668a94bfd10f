// Stand-in for the RongCloud IM SDK (not the real library): there is no chat screen here, so opening
// a conversation only tells the user that chat is unavailable.
package io.rong.imkit.utils;

import android.content.Context;
import android.widget.Toast;

import io.rong.imlib.model.Conversation;

public final class RouteUtils {

    private RouteUtils() {
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        Toast.makeText(context, "聊天服务不可用", Toast.LENGTH_SHORT).show();
    }
}
