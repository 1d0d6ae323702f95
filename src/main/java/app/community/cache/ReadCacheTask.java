/*
 * A runnable that holds a callback and a string, and when run reports that string as a success
 * through CommunityCache.notifySuccess.
 */
package app.community.cache;

import stats2.ResultCallback;

public final class ReadCacheTask implements Runnable {
    public final ResultCallback callback;
    /**
     * When built by loadFromCache, this holds the cache content it read, not a file path.
     */
    public final String path;

    public ReadCacheTask(ResultCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void run() {
        CommunityCache.notifySuccess(this.callback, this.path);
    }
}
