package config;

import android.content.Context;

/**
 * Holds the application context for the debug tools; set once by {@link #init(Context)}.
 */
public class AppConfigManager {

    private static volatile AppConfigManager sInstance;

    private Context mAppContext;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (AppConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new AppConfigManager();
                }
            }
        }
        return sInstance;
    }

    /** Keeps the application context of the given context; later calls change nothing. */
    public synchronized void init(Context context) {
        if (mAppContext == null && context != null) {
            mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Context getContext() {
        return mAppContext;
    }
}
