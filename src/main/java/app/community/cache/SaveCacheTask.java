package app.community.cache;

/**
 * Writes one cache entry off the calling thread.
 */
public final class SaveCacheTask implements Runnable {
    private final CommunityCache cache;
    private final String key;
    private final String value;

    public SaveCacheTask(CommunityCache cache, String key, String value) {
        this.cache = cache;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        cache.saveToCache(key, value);
    }
}
