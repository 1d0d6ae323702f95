package event;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the layout engine's events to the handlers registered for each engine id. Events raised off
 * the main thread are posted to it.
 */
public class EventDispatcher2 {

    private final SparseArray<List<EventHandler2>> handlers = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void addEventHandler(int engineId, EventHandler2 handler) {
        if (handler == null) {
            return;
        }
        List<EventHandler2> list = handlers.get(engineId);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(engineId, list);
        }
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    public synchronized void removeEventHandler(int engineId, EventHandler2 handler) {
        List<EventHandler2> list = handlers.get(engineId);
        if (list != null) {
            list.remove(handler);
        }
    }

    /** Sends the event to every handler; a payload with key 10090 goes to that engine's handlers only. */
    public void dispatchEvent(final int type, final Object param) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> dispatchEvent(type, param));
            return;
        }
        List<EventHandler2> targets = new ArrayList<>();
        synchronized (this) {
            Integer engineId = null;
            if (param instanceof java.util.Map) {
                Object id = ((java.util.Map<?, ?>) param).get(10090);
                if (id instanceof Integer) {
                    engineId = (Integer) id;
                }
            }
            for (int i = 0; i < handlers.size(); i++) {
                if (engineId == null || handlers.keyAt(i) == engineId) {
                    targets.addAll(handlers.valueAt(i));
                }
            }
        }
        for (EventHandler2 handler : targets) {
            handler.onEvent(type, param);
        }
    }
}
