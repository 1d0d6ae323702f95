package eventdispatch;

import android.util.SparseArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands reader events to the listeners registered for their type. A listener registered twice
 * for a type hears each event once.
 */
public class ReaderEventDispatcher {

    private static final ReaderEventDispatcher INSTANCE = new ReaderEventDispatcher();

    private final SparseArray<List<ReaderEventListener>> listeners = new SparseArray<>();

    public static ReaderEventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int type, ReaderEventListener listener) {
        if (listener == null) {
            return;
        }
        List<ReaderEventListener> list = listeners.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregister(int type, ReaderEventListener listener) {
        List<ReaderEventListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void dispatch(ReaderEvent event) {
        if (event == null) {
            return;
        }
        List<ReaderEventListener> list;
        synchronized (this) {
            list = listeners.get(event.getType());
        }
        if (list != null) {
            for (ReaderEventListener listener : list) {
                listener.onEvent(event);
            }
        }
    }
}
