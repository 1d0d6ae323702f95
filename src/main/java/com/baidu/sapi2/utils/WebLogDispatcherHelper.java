/*
 * Static registry of web log dispatchers keyed by an int type. dispatcher hands each event to
 * every registered dispatcher. Registering the same type again replaces the earlier dispatcher.
 */
package com.baidu.sapi2.utils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * web日志统计的分发器，将日志分发给已注册的日志分发器。
 */
public class WebLogDispatcherHelper {

    public static final int TYPE_NA_LOGIN = 1;

    public static final String TAG = "WebLogDispatcherHelper";

    /**
     * Created in the static initializer at class load, so register and clear run without a null
     * check.
     */
    public static HashMap<Integer, ILogDispatcher> sLogDispatchersMap;

    public interface ILogDispatcher {
        void dispatch(String eventType, JSONObject eventLog);
    }

    public static void dispatcher(String eventType, JSONObject eventLog) {
        if (sLogDispatchersMap != null && sLogDispatchersMap.size() != 0) {
            // HashMap order is unspecified and calls are synchronous; an exception from one
            // dispatcher stops the rest from receiving the event.
            for (ILogDispatcher logDispatcher : sLogDispatchersMap.values()) {
                logDispatcher.dispatch(eventType, eventLog);
            }
        }
    }

    /**
     * @param type           dispatcher类型
     * @param logDispatcher  注册的日志分发器
     */
    public static void registerDispatcher(int type, ILogDispatcher logDispatcher) {
        // HashMap.put replaces any dispatcher already registered for this type.
        sLogDispatchersMap.put(type, logDispatcher);
    }

    public static void removeDispatcher(int type) {
        if (sLogDispatchersMap != null && sLogDispatchersMap.size() != 0 && sLogDispatchersMap.containsKey(type)) {
            // Removing a type that was never registered does nothing.
            sLogDispatchersMap.remove(type);
        }
    }

    public static void clearDispatchers() {
        sLogDispatchersMap.clear();
    }

    static {
        sLogDispatchersMap = new HashMap<Integer, ILogDispatcher>(1);
    }
}
