package app.cache;

import android.content.Context;

import java.io.File;

import stats2.ProtocolManager;

/**
 * Measures and empties the app's cache folders (the internal and the external cache directory).
 * The size is measured from the folders each time it is asked for.
 */
public class ConfigManager {
    private static volatile ConfigManager instance;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /** The size in bytes of the cache folders that clearCache empties, measured now. */
    public long getCacheSize() {
        long size = 0L;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return size;
    }

    /** Nothing is kept to compute ahead: getCacheSize measures the folders when it is asked. */
    public void calculateCacheSize() {
    }

    /** Deletes everything inside the cache folders, keeping the folders themselves. */
    public void clearCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
        if (context == null) {
            return new File[0];
        }
        File external = context.getExternalCacheDir();
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }
}
