/*
 * Runnable that clears the NoteHistoryManager store when run; the parent callback it holds is
 * never read.
 */
package datalib.bridge;

import app.history.store.NoteHistoryManager;

public class RefreshCacheTask implements Runnable {
    public final UploadHistoryCallback parent;

    public RefreshCacheTask(UploadHistoryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        NoteHistoryManager.getInstance().clear();
    }
}
