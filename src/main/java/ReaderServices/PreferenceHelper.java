package ReaderServices;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import component.toolkit.utils.App;

/**
 * Key-value settings kept in SharedPreferences: one file for the app and one per user id.
 * Objects are stored as JSON. The file is opened on first use with the application context
 * (from the context given to getInstance/with, else the running application), and every
 * accessor answers its default while no context is known.
 */
public class PreferenceHelper {

    private static final String FILE_NAME = "wenku";
    private static final Map<String, PreferenceHelper> INSTANCES = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();
    private static volatile Context appContext;

    private final String fileName;
    private volatile SharedPreferences preferences;

    private PreferenceHelper(String fileName) {
        this.fileName = fileName;
    }

    private static PreferenceHelper forFile(String fileName) {
        PreferenceHelper helper = INSTANCES.get(fileName);
        if (helper == null) {
            helper = new PreferenceHelper(fileName);
            PreferenceHelper previous = INSTANCES.putIfAbsent(fileName, helper);
            if (previous != null) {
                helper = previous;
            }
        }
        return helper;
    }

    private static void remember(Context context) {
        if (context != null && appContext == null) {
            Context application = context.getApplicationContext();
            appContext = application != null ? application : context;
        }
    }

    // ---- instances ----

    /** The app's settings. */
    public static PreferenceHelper getInstance() {
        return forFile(FILE_NAME);
    }

    public static PreferenceHelper getInstance(Context context) {
        remember(context);
        return getInstance();
    }

    /** The settings of one user; an empty id gives the app's settings. */
    public static PreferenceHelper getInstance(String uid) {
        return TextUtils.isEmpty(uid) ? getInstance() : forFile(FILE_NAME + "_" + uid);
    }

    public static PreferenceHelper forUser(String uid) {
        return getInstance(uid);
    }

    public static PreferenceHelper with(Context context) {
        return getInstance(context);
    }

    public static PreferenceHelper getPreferences(Context context) {
        return getInstance(context);
    }

    public static PreferenceHelper getPrefs() {
        return getInstance();
    }

    public static PreferenceHelper getDefault() {
        return getInstance();
    }

    private SharedPreferences prefs() {
        SharedPreferences current = preferences;
        if (current == null) {
            Context context = appContext;
            if (context == null) {
                App app = App.getInstance();
                context = app == null ? null : app.app;
            }
            if (context == null) {
                return null;
            }
            current = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            preferences = current;
        }
        return current;
    }

    // ---- reading ----

    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences p = prefs();
        try {
            return p == null ? defValue : p.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public int getInt(String key, int defValue) {
        SharedPreferences p = prefs();
        try {
            return p == null ? defValue : p.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        SharedPreferences p = prefs();
        try {
            return p == null ? defValue : p.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public String getString(String key, String defValue) {
        SharedPreferences p = prefs();
        try {
            return p == null ? defValue : p.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * The object stored under key, or null when there is none or it does not read as type.
     */
    public <T> T getObject(String key, Class<T> type) {
        String json = getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public boolean contains(String key) {
        SharedPreferences p = prefs();
        return p != null && p.contains(key);
    }

    // ---- writing ----

    private SharedPreferences.Editor edit() {
        SharedPreferences p = prefs();
        return p == null ? null : p.edit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = edit();
        if (editor != null) {
            editor.putBoolean(key, value).apply();
        }
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = edit();
        if (editor != null) {
            editor.putInt(key, value).apply();
        }
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = edit();
        if (editor != null) {
            editor.putLong(key, value).apply();
        }
    }

    /**
     * Stores value under key; null removes the key.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = edit();
        if (editor != null) {
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, value);
            }
            editor.apply();
        }
    }

    /**
     * Stores value as JSON under key; null removes the key.
     */
    public void putObject(String key, Object value) {
        putString(key, value == null ? null : GSON.toJson(value));
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = edit();
        if (editor != null) {
            editor.remove(key).apply();
        }
    }
}
