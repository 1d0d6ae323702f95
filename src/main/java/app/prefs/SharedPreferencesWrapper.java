package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

import component.toolkit.utils.App;

/**
 * A named SharedPreferences store with one-call writers. A store built from a name is opened on
 * first use, so it can be created before the application is.
 */
public class SharedPreferencesWrapper implements SharedPreferences {
    private final String name;
    private SharedPreferences prefs;

    public SharedPreferencesWrapper(String name) {
        this.name = name;
    }

    public SharedPreferencesWrapper(SharedPreferences prefs) {
        this.name = null;
        this.prefs = prefs;
    }

    public synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = App.getInstance().app.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    /** Writes at once, like putBoolean; kept under this name for its callers. */
    public void putBoolean2(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    /** Writes at once, like putString; kept under this name for its callers. */
    public void putString2(String key, String value) {
        putString(key, value);
    }

    public void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    @Override
    public Map<String, ?> getAll() {
        return getPrefs().getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return getPrefs().getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return getPrefs().getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return getPrefs().getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return getPrefs().contains(key);
    }

    @Override
    public Editor edit() {
        return getPrefs().edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        getPrefs().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        getPrefs().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
