/*
 * Maps session ids to media data managers in a thread-safe, process-wide table, holding each
 * manager weakly so the cache alone does not keep it alive.
 */
package app.gallery.selection;

import androidx.annotation.Nullable;

import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MediaManagerCache {
    public static final Map<String, WeakReference<MediaDataManager>> managers = new ConcurrentHashMap<>();

    public static @Nullable MediaDataManager getManager(String sessionId) {
        if (sessionId == null) return null;
        WeakReference<MediaDataManager> ref = managers.get(sessionId);
        // Returns null both for an unknown id and for a manager already garbage-collected, whose
        // key stays until removeManager.
        return ref != null ? ref.get() : null;
    }

    public static void putManager(String sessionId, MediaDataManager manager) {
        if (sessionId == null || manager == null) return;
        managers.put(sessionId, new WeakReference<>(manager));
    }

    public static void removeManager(String sessionId) {
        if (sessionId == null) return;
        managers.remove(sessionId);
    }
}
