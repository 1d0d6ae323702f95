package app.filecache;

import stats2.ResultCallback;

/**
 * Reads one cache file off the calling thread and hands its text to the callback.
 */
public final class LoadCacheTask implements Runnable {
    private final FileCache cache;
    private final String key;
    private final ResultCallback callback;

    public LoadCacheTask(FileCache cache, String key, ResultCallback callback) {
        this.cache = cache;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        cache.readAsync(key, callback);
    }
}
