package app.community.cache;

import stats2.ResultCallback;

/**
 * Reads one cache entry off the calling thread and hands it to the callback.
 */
public final class LoadCacheTask implements Runnable {
    private final CommunityCache cache;
    private final String key;
    private final ResultCallback callback;

    public LoadCacheTask(CommunityCache cache, String key, ResultCallback callback) {
        this.cache = cache;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        cache.loadFromCache(key, callback);
    }
}
