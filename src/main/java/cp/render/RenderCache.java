package cp.render;

import android.content.Context;
import android.content.SharedPreferences;

import app.render2.CacheRegistry;

/**
 * Persisted strings of the renderer (templates, change lists, template ids), kept in the app's
 * shared preferences. Before the renderer has a context, reads give the default and writes are
 * dropped.
 */
public final class RenderCache {
    private static final String PREFS_NAME = "cp_render_cache";

    private RenderCache() {
    }

    private static SharedPreferences prefs() {
        Context context = CacheRegistry.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null || key == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null && key != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static void remove(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null && key != null) {
            prefs.edit().remove(key).apply();
        }
    }
}
