/*
 * Keeps one process-wide list of (event name, handler) registrations and delivers each sent
 * FEEvent to the handlers whose registered name equals the event's type. Registration, removal and
 * dispatch all synchronize on mLock, so the list is read or changed only under that monitor.
 * sendEvent iterates a copy of the list, so handlers that register or unregister while being
 * called do not change the current pass. Its boolean result reports whether any matching handler
 * was still alive after receiving the event, judged by Activity finishing or destroyed state and
 * Fragment detachment.
 */
package com.baidu.chengpian.eventcomponent.fe;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class FEEventDispatcher {

    public static final String TAG = "FEEventDispatcher";
    /**
     * Zero-length array used only as the monitor for every access to mHandlers.
     */
    public byte[] mLock;
    /**
     * Registration order is kept, so sendEvent calls matching handlers in the order they were
     * added.
     */
    public List<Handler> mHandlers;
    public static FEEventDispatcher sInstance;

    private FEEventDispatcher() {
        mLock = new byte[0];
        mHandlers = new ArrayList<>();
    }

    /**
     * Returns the instance built by the static initializer when the class loads; nothing is
     * created lazily here.
     */
    public static FEEventDispatcher getInstance() {
        synchronized (FEEventDispatcher.class) {
            return sInstance;
        }
    }

    /**
     * Handler identity is compared with ==, and TextUtils.equals treats two null names as equal,
     * so adding the same (event, handler) pair twice leaves one entry.
     */
    public void addEventHandler(String event, FEEventHandler handler) {
        synchronized (mLock) {
            int size = mHandlers.size();
            for (int i = 0; i < size; i++) {
                Handler temp = mHandlers.get(i);
                if (TextUtils.equals(temp.getEvent(), event) && temp.getHandler() == handler) {
                    return;
                }
            }
            Handler entry = new Handler(event, handler);
            mHandlers.add(entry);
        }
    }

    public void removeEventHandler(String event, FEEventHandler handler) {
        synchronized (mLock) {
            int size = mHandlers.size();
            Handler currentHandler = null;
            for (int i = 0; i < size; i++) {
                Handler temp = mHandlers.get(i);
                // Stops at the first match; addEventHandler keeps pairs unique, so that one entry
                // is the whole registration.
                if (TextUtils.equals(temp.getEvent(), event) && temp.getHandler() == handler) {
                    currentHandler = temp;
                    break;
                }
            }
            if (currentHandler != null) {
                mHandlers.remove(currentHandler);
            }
        }
    }

    /**
     * Collects every event name the handler is registered under, then removes each through the
     * two-argument overload, which re-enters mLock on the same thread as Java monitors allow.
     */
    public void removeEventHandler(FEEventHandler handler) {
        List<String> temps = new ArrayList<>();
        synchronized (mLock) {
            int size = mHandlers.size();
            for (int i = 0; i < size; i++) {
                Handler temp = mHandlers.get(i);
                if (temp.getHandler() == handler) {
                    temps.add(temp.getEvent());
                }
            }

            // Removal runs after the scan because removing inside the indexed loop with its cached
            // size would shift entries and run past the end.
            for (int j = 0; j < temps.size(); j++) {
                removeEventHandler(temps.get(j), handler);
            }
            temps.clear();
        }
    }

    // Returns true if at least one receiving handler is not a finished activity or detached fragment.
    public boolean sendEvent(FEEvent event) {
        int valid = 0;
        int current = 0;
        int invalid = 0;

        synchronized (mLock) {
            try {
                // Copying lets a handler add or remove registrations from onFEEvent (the lock is
                // reentrant) without changing what this pass iterates.
                List<Handler> snapshot = new ArrayList<>(mHandlers);
                current = snapshot.size();

                for (int i = 0; i < current; i++) {
                    Handler temp = snapshot.get(i);
                    // With a null event, event.getType() throws at the first entry with a non-null
                    // handler; the catch ends dispatch and, with valid still 0, the result is
                    // false.
                    if (temp.getHandler() != null &&
                            TextUtils.equals(temp.getEvent(), event.getType())) {
                        valid++;
                        temp.getHandler().onFEEvent(event);
                        // Liveness is checked after delivery, so a finishing Activity or detached
                        // Fragment still receives the event but counts toward invalid.
                        if (temp.getHandler() instanceof Activity) {
                            Activity activity = (Activity) temp.getHandler();
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                invalid++;
                            }
                        }
                        if (temp.getHandler() instanceof Fragment) {
                            Fragment fragment = (Fragment) temp.getHandler();
                            if (fragment.isDetached()) {
                                invalid++;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Dispatching stops; the counts gathered so far decide the result.
            }
        }

        // Example: three matching handlers, one a finishing Activity, give valid 3 and invalid 1,
        // so true; if none matched, or all matching handlers were dead, the result is false.
        if (valid != 0)
            if (valid != invalid)
                return true;
            else
                return false;

        return false;
    }

    /**
     * Inner pairing of an event name with its handler; entries are created only by
     * addEventHandler.
     */
    public class Handler {
        public String event;
        public FEEventHandler handler;

        public Handler(String event, FEEventHandler handler) {
            this.event = event;
            this.handler = handler;
        }

        public String getEvent() {
            return event;
        }

        public FEEventHandler getHandler() {
            return handler;
        }
    }

    static {
        sInstance = new FEEventDispatcher();
    }
}
