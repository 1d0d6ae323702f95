/*
 * Runnable posted by FileCache.readAsync that hands the text already read to the callback through
 * FileCache.notifySuccess.
 */
package app.filecache;

import stats2.ResultCallback;

/**
 * Delivers a cached value to the callback.
 */
public final class NotifySuccessTask implements Runnable {
    public final ResultCallback callback;
    public final String content;

    public NotifySuccessTask(ResultCallback callback, String content) {
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final void run() {
        // Always reports status 0; content is null when the key was empty.
        FileCache.notifySuccess(callback, content);
    }
}
