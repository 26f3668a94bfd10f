/*
 * Thin wrapper around the default EventBus that posts only EventTo events.
 */
package cn.lantarex.gcmc.app.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice, so this check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(EventTo<?> event) {
        EventBus.getDefault().post(event);
    }
}
