package com.baidu.chengpian.ctjservicecomponent.nlog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event logger. Commands name a tracker and a method, e.g. "wenku.start", "wenku.send",
 * "wenku.update". A started tracker turns each send into a record, logs it and queues it; queued
 * records are saved in SharedPreferences. Nothing is sent over the network: the post and rule
 * addresses given at start are only kept with the options.
 *
 * Argument lists alternate keys and values. A key ending in "=" is an option of the call or the
 * tracker (e.g. "syncSave=", "time=", "postUrl="); any other key is a field of the record.
 */
public final class NLog {
    static final String TAG = "NLog";
    static final String PREFS_NAME = "nlog_store";
    private static final String KEY_APP_VERSION = "nlog_app_version";
    /** Commands kept for a tracker that has not been started yet. */
    private static final int MAX_PENDING = 100;

    /** A callback given as an option of {@link #start}; the map carries the values of the moment. */
    public abstract static class EventListener {
        public abstract void onEvent(Map<String, Object> properties);
    }

    private static Context sContext;
    private static boolean sStarted;
    private static final Map<String, Object> sOptions = new HashMap<>();
    private static final Map<String, NLogTracker> sTrackers = new LinkedHashMap<>();
    private static final Map<String, List<Object[]>> sPending = new HashMap<>();
    private static boolean sInSession;
    private static long sSessionStart;
    private static long sLastActive;

    private NLog() {
    }

    /** Pairs of key and value into a map, in order; a null key is skipped, an odd last item ignored. */
    public static Map<String, Object> toMap(Object... args) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (args == null) {
            return map;
        }
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i] != null) {
                map.put(String.valueOf(args[i]), args[i + 1]);
            }
        }
        return map;
    }

    /** One map holding the entries of all given maps; later maps win on equal keys. */
    @SafeVarargs
    public static Map<String, Object> merge(Map<String, Object>... maps) {
        Map<String, Object> merged = new LinkedHashMap<>();
        if (maps != null) {
            for (Map<String, Object> map : maps) {
                if (map != null) {
                    merged.putAll(map);
                }
            }
        }
        return merged;
    }

    /** A number or numeric text as int, else the default. */
    public static int toInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /** Whether {@link #start} has run since the last {@link #stop}. */
    public static synchronized boolean isStarted() {
        return sStarted;
    }

    /**
     * Starts the logger with the given options (keys ending in "="): ruleUrl, ruleExpires,
     * sessionTimeout (seconds), sendMaxLength (records queued before they are saved), childPackages,
     * and the listeners onCreateSession, onDestorySession, onReport, onFollow and onUpgrade.
     * When the app version differs from the one stored at the last start, onUpgrade gets
     * oldVersion and newVersion.
     */
    public static synchronized void start(Context context, Object... options) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
        sOptions.clear();
        sOptions.putAll(options(toMap(options)));
        sStarted = true;

        String current = NLogTracker.appVersion(sContext);
        SharedPreferences prefs = prefs();
        String stored = prefs.getString(KEY_APP_VERSION, null);
        if (current != null && !current.equals(stored)) {
            prefs.edit().putString(KEY_APP_VERSION, current).apply();
            if (stored != null) {
                fire("onUpgrade", toMap("oldVersion", stored, "newVersion", current));
            }
        }
    }

    /** Runs a command "tracker.method": start, send or update. */
    public static synchronized void execute(String command, Object... args) {
        if (command == null) {
            return;
        }
        int dot = command.lastIndexOf('.');
        if (dot <= 0 || dot == command.length() - 1) {
            Log.w(TAG, "command without tracker and method: " + command);
            return;
        }
        String name = command.substring(0, dot);
        String method = command.substring(dot + 1);
        Object[] params = args == null ? new Object[0] : args;
        if (sInSession) {
            // Every command counts as activity, so a session stays open while events are sent.
            sLastActive = System.currentTimeMillis();
        }

        if ("start".equals(method)) {
            NLogTracker tracker = new NLogTracker(name, params);
            sTrackers.put(name, tracker);
            List<Object[]> waiting = sPending.remove(name);
            if (waiting != null) {
                for (Object[] pending : waiting) {
                    run(tracker, (String) pending[0], (Object[]) pending[1]);
                }
            }
            return;
        }
        NLogTracker tracker = sTrackers.get(name);
        if (tracker == null) {
            List<Object[]> waiting = sPending.get(name);
            if (waiting == null) {
                waiting = new ArrayList<>();
                sPending.put(name, waiting);
            }
            if (waiting.size() >= MAX_PENDING) {
                waiting.remove(0);
            }
            waiting.add(new Object[]{method, params});
            return;
        }
        run(tracker, method, params);
    }

    /**
     * Marks the given page as active. The first call, or one after more than sessionTimeout
     * seconds without any page or command, ends the open session (onDestorySession) and opens a new one
     * (onCreateSession).
     */
    public static synchronized void markActive(Activity activity) {
        if (!sStarted) {
            return;
        }
        long now = System.currentTimeMillis();
        long timeout = toInt(sOptions.get("sessionTimeout"), 30) * 1000L;
        if (sInSession && now - sLastActive > timeout) {
            endSession();
        }
        if (!sInSession) {
            sInSession = true;
            sSessionStart = now;
            sLastActive = now;
            fire("onCreateSession", toMap("time", now));
        }
        sLastActive = now;
    }

    /** Stops the logger: ends the open session, saves every queue and forgets the trackers. */
    public static synchronized void stop() {
        if (sInSession) {
            endSession();
        }
        for (NLogTracker tracker : sTrackers.values()) {
            tracker.save(false);
        }
        sTrackers.clear();
        sPending.clear();
        sStarted = false;
    }

    private static void endSession() {
        sInSession = false;
        long duration = Math.max(0L, sLastActive - sSessionStart);
        fire("onDestorySession", toMap("time", sLastActive, "duration", (int) Math.min(Integer.MAX_VALUE, duration)));
    }

    private static void run(NLogTracker tracker, String method, Object[] params) {
        if ("send".equals(method)) {
            tracker.send(params);
        } else if ("update".equals(method) || "set".equals(method)) {
            tracker.update(params);
        } else {
            Log.w(TAG, "unknown method " + method + " for " + tracker.name);
        }
    }

    /** The entries whose keys end in "=", with that sign taken off. */
    static Map<String, Object> options(Map<String, Object> map) {
        Map<String, Object> options = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith("=")) {
                options.put(key.substring(0, key.length() - 1), entry.getValue());
            }
        }
        return options;
    }

    static void fire(String option, Map<String, Object> properties) {
        Object listener = sOptions.get(option);
        if (listener instanceof EventListener) {
            try {
                ((EventListener) listener).onEvent(properties);
            } catch (Exception ex) {
                Log.w(TAG, option + " listener failed", ex);
            }
        }
    }

    static Context context() {
        return sContext;
    }

    static int sendMaxLength() {
        return Math.max(1, toInt(sOptions.get("sendMaxLength"), 100));
    }

    static SharedPreferences prefs() {
        return sContext == null ? null : sContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
