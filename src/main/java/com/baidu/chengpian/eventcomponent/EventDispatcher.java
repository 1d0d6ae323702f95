/*
 * Routes Events to registered EventHandlers by integer type through a single shared instance. The
 * instance holds two independent registries, a general list and an H5 list, and each list has its
 * own lock object. Callers register (event id, handler) pairs. sendEvent or sendh5Event then calls
 * every entry whose id equals the Event's type, in registration order, while holding that list's
 * lock. Each send loops over a copy of the list. Because Java monitors are reentrant, a handler
 * can add or remove registrations from the same thread during dispatch without disturbing the pass
 * in progress. Other threads wait until the dispatch finishes.
 */
package com.baidu.chengpian.eventcomponent;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher {
    public List<Handler> mHandlers = null;
    public List<Handler> mH5Handlers = null;
    /**
     * Zero-length arrays used only as monitors: mLock guards mHandlers and mh5Lock guards
     * mH5Handlers, so work on one list never waits on the other list's lock.
     */
    public byte[] mLock = null;
    public byte[] mh5Lock = null;
    public static final String TAG = "EventDispatcher";
    /**
     * Created eagerly when the class loads, so the synchronized block in getInstance only returns
     * this reference.
     */
    public static EventDispatcher sInstance = new EventDispatcher();

    private EventDispatcher() {
        mLock = new byte[0];
        mh5Lock = new byte[0];
        mHandlers = new ArrayList<EventDispatcher.Handler>();
        mH5Handlers = new ArrayList<EventDispatcher.Handler>();
    }

    public static EventDispatcher getInstance() {
        synchronized (EventDispatcher.class) {
            return sInstance;
        }
    }

    /**
     * 往mHandlers中添加Handler，同一事件只添加一次
     */
    public void addViewEventHandler(int event, EventHandler h) {
        try {
            synchronized (mLock) {
                int count = mHandlers.size();
                boolean isHave = false;
                for (int i = 0; i < count; i++) {
                    Handler handler = mHandlers.get(i);
                    // Matching is by event id alone, so if any handler, even a different one,
                    // already holds this event, h is dropped without notice. Any exception is
                    // swallowed.
                    if (handler.getEvent() == event) {
                        isHave = true;
                        break;
                    }

                }
                if (!isHave) {
                    Handler handler = new Handler(event, h);
                    mHandlers.add(handler);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * A duplicate is judged by the pair of event id and handler identity (==). One handler may
     * register for several events, and several handlers for one event. Re-adding the same pair
     * does nothing.
     */
    public void addEventHandler(int event, EventHandler h) {
        synchronized (mLock) {
            int count = mHandlers.size();
            boolean isHave = false;
            for (int i = 0; i < count; i++) {
                Handler handler = mHandlers.get(i);
                if (handler.getEvent() == event && handler.getHandler() == h) {
                    isHave = true;
                    break;
                }

            }

            if (!isHave) {
                Handler handler = new Handler(event, h);
                mHandlers.add(handler);
            }
        }
    }

    /**
     * Applies the same pair-based duplicate check as addEventHandler, but against the H5 list
     * under mh5Lock.
     */
    public void addH5EventHandler(int event, EventHandler h) {
        synchronized (mh5Lock) {
            int count = mH5Handlers.size();
            boolean isHave = false;
            for (int i = 0; i < count; i++) {
                Handler handler = mH5Handlers.get(i);
                if (handler.getEvent() == event && handler.getHandler() == h) {
                    isHave = true;
                    break;
                }

            }

            if (!isHave) {
                Handler handler = new Handler(event, h);
                mH5Handlers.add(handler);
            }
        }
    }

    /**
     * Removes only the first entry matching both the event id and handler identity. If no such
     * pair is registered, nothing happens.
     */
    public void removeh5EventHandler(int event, EventHandler h) {
        synchronized (mh5Lock) {
            int count = mH5Handlers.size();
            Handler tmp = null;
            for (int i = 0; i < count; i++) {
                Handler handler = mH5Handlers.get(i);
                if (handler.getEvent() == event && handler.getHandler() == h) {
                    tmp = handler;
                    break;
                }
            }

            if (tmp != null) {
                mH5Handlers.remove(tmp);
            }
        }
    }

    /**
     * Performs the same first-match removal on the general list, including entries added through
     * addViewEventHandler.
     */
    public void removeEventHandler(int event, EventHandler h) {
        synchronized (mLock) {
            int count = mHandlers.size();
            Handler tmp = null;
            for (int i = 0; i < count; i++) {
                Handler handler = mHandlers.get(i);
                if (handler.getEvent() == event && handler.getHandler() == h) {
                    tmp = handler;
                    break;
                }
            }

            if (tmp != null) {
                mHandlers.remove(tmp);
            }
        }
    }

    /**
     * Removes every entry with this id whatever its handler. Matches are collected first and then
     * passed to removeAll, so the list is not changed while the loop indexes it.
     */
    public void removeViewEventHandler(int event) {
        try {
            synchronized (mLock) {
                List<Handler> removeArray = new ArrayList<Handler>();
                int count = mHandlers.size();
                for (int i = 0; i < count; i++) {
                    Handler handler = mHandlers.get(i);
                    if (handler.getEvent() == event) {
                        removeArray.add(handler);
                    }
                }

                if (removeArray.size() > 0) {
                    mHandlers.removeAll(removeArray);
                }

            }
        } catch (Exception e) {
        }

    }

    public void sendEvent(Event event) {
        // The try wraps the whole loop, so an exception from one handler ends the dispatch and is
        // swallowed, and later matching handlers are not called.
        try {
            synchronized (mLock) {
                // Example: with entries A(7), B(3) and C(7), an event of type 7 calls A and then
                // C. Registrations changed during those calls only affect later sends.
                List<Handler> snapshot = new ArrayList<Handler>(mHandlers);
                int count = snapshot.size();
                for (int i = 0; i < count; i++) {
                    Handler handler = snapshot.get(i);
                    // The add methods accept a null handler, so entries holding null are skipped
                    // here.
                    if (handler.getHandler() != null &&
                            handler.getEvent() == event.getType()) {
                        handler.getHandler().onEvent(event);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void sendh5Event(Event event) {
        synchronized (mh5Lock) {
            // Unlike sendEvent, this method does not catch a handler's exception: it skips the
            // remaining handlers and propagates to the caller.
            List<Handler> snapshot = new ArrayList<Handler>(mH5Handlers);
            int count = snapshot.size();
            for (int i = 0; i < count; i++) {
                Handler handler = snapshot.get(i);
                if (handler.getHandler() != null &&
                        handler.getEvent() == event.getType()) {
                    handler.getHandler().onEvent(event);
                }
            }
        }
    }


    /**
     * Inner class pairing an event id with its handler. It does not override equals, so list
     * removal compares entries by reference.
     */
    public class Handler {
        public int event;
        public EventHandler handler;

        public Handler(int ev, EventHandler h) {
            event = ev;
            handler = h;
        }

        public int getEvent() {
            return event;
        }

        public EventHandler getHandler() {
            return handler;
        }
    }
}
