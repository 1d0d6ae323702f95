package app.render2;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The render settings of each business id, and the application context the renderer works in.
 * One shared instance, reached as INSTANCE, instance or singleton.
 */
public final class CacheRegistry {
    public static final CacheRegistry INSTANCE = new CacheRegistry();
    public static final CacheRegistry instance = INSTANCE;
    public static final CacheRegistry singleton = INSTANCE;

    private static volatile Context appContext;

    private final Map<String, CacheSettings> settings = new ConcurrentHashMap<>();

    private CacheRegistry() {
    }

    public CacheSettings get(String businessId) {
        return TextUtils.isEmpty(businessId) ? null : settings.get(businessId);
    }

    public CacheSettings getSettings(String businessId) {
        return get(businessId);
    }

    public CacheSettings find(String businessId) {
        return get(businessId);
    }

    /** A null settings object removes the entry. */
    public void put(String businessId, CacheSettings cacheSettings) {
        if (TextUtils.isEmpty(businessId)) {
            return;
        }
        if (cacheSettings == null) {
            settings.remove(businessId);
        } else {
            settings.put(businessId, cacheSettings);
        }
    }

    public static void remove(String businessId) {
        INSTANCE.put(businessId, null);
    }

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context given to setAppContext; before that, the first context a registered settings
     * object supplies.
     */
    public static Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        for (CacheSettings cacheSettings : INSTANCE.settings.values()) {
            Context settingsContext = cacheSettings.getContext();
            if (settingsContext != null) {
                return settingsContext;
            }
        }
        return null;
    }
}
