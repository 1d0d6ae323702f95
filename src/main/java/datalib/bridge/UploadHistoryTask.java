/*
 * Background step of note syncing: when run, it loads recent notes from NoteHistoryManager and
 * passes them to DataLibBridge.uploadNotes. The UploadHistoryCallback it supplies reports back
 * through this task's callback field, which may be null.
 */
package datalib.bridge;

import com.baidu.chengpian.uniformcomponent.database.NoteHistoryDBModel;

import app.history.store.NoteHistoryManager;

import java.util.List;

import stats2.ResultCallback;

public class UploadHistoryTask implements Runnable {
    public final DataLibBridge bridge;
    public final ResultCallback callback;

    public UploadHistoryTask(DataLibBridge bridge, ResultCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<NoteHistoryDBModel> data = NoteHistoryManager.getInstance().findRecent();
        bridge.uploadNotes(data, new UploadHistoryCallback(this));
    }
}
