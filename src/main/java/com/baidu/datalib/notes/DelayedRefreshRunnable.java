/*
 * Deferred task that reloads the notes list without the full-screen loading view; handleEvent
 * posts it 500 ms after an event of type 218.
 */
package com.baidu.datalib.notes;

public class DelayedRefreshRunnable implements Runnable {
    public final WKDataLibNotesActivity activity;

    public DelayedRefreshRunnable(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.fetchMyNotes(false);
    }
}
