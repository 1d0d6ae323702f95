/*
 * Receives the result of the notes upload started by UploadHistoryTask. It forwards each result to
 * the task's callback, skipped when that is null. Only on success with status 0 does it queue
 * RefreshCacheTask to clear the local note store in the background.
 */
package datalib.bridge;

import app.util5.TaskExecutor2;

import stats2.ResultCallback;

public class UploadHistoryCallback extends ResultCallback {
    public final UploadHistoryTask task;

    public UploadHistoryCallback(UploadHistoryTask task) {
        this.task = task;
    }

    @Override
    public void onError(int while_what, Object error_response) {
        if (task.callback != null) task.callback.onError(while_what, error_response);
    }

    @Override
    public void onSuccess(int hash, Object data) {
        if (task.callback != null) {
            task.callback.onSuccess(hash, data);
        }
        if (hash == 0) {
            TaskExecutor2.execute(new RefreshCacheTask(this));
        }
    }
}
