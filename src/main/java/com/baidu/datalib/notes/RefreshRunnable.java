/*
 * Deferred reload posted by RefreshAfterLoginCallback. It reaches the activity through that
 * callback and refreshes without the loading view.
 */
package com.baidu.datalib.notes;

public class RefreshRunnable implements Runnable {
    public final RefreshAfterLoginCallback callback;

    public RefreshRunnable(RefreshAfterLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.fetchMyNotes(false);
    }
}
