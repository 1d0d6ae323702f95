package com.baidu.chengpian.uniformcomponent.utils;

import android.os.Handler;
import android.os.Looper;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import common.ResponseCallback;

/**
 * Waits for a helped download to reach its end time and then reports the book as ready. One book
 * is watched at a time; a new watch replaces the previous one.
 */
public class DownloadTaskManager {

    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    /** endTime is the end of the download in seconds since the epoch. */
    public synchronized void watchDownload(final WenkuBook book, int endTime, final ResponseCallback callback) {
        cancel();
        if (callback == null) {
            return;
        }
        long delay = Math.max(0L, endTime * 1000L - System.currentTimeMillis());
        pending = () -> callback.onSuccess(0, book);
        handler.postDelayed(pending, delay);
    }

    public synchronized void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
