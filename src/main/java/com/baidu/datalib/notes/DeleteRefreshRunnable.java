/*
 * Deferred reload posted by DeleteSuccessCallback. It reaches the activity through that callback
 * and refreshes the list without the loading view.
 */
package com.baidu.datalib.notes;

public class DeleteRefreshRunnable implements Runnable {
    public final DeleteSuccessCallback callback;

    public DeleteRefreshRunnable(DeleteSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.fetchMyNotes(false);
    }
}
