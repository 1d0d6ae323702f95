package app.filecache;

/**
 * Writes one cache file off the calling thread.
 */
public final class SaveCacheTask implements Runnable {
    private final FileCache cache;
    private final String key;
    private final String data;

    public SaveCacheTask(FileCache cache, String key, String data) {
        this.cache = cache;
        this.key = key;
        this.data = data;
    }

    @Override
    public void run() {
        cache.save(key, data);
    }
}
