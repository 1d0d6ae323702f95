/*
 * Maps a voucher result onto the share listener: request code 0 with non-null data reports the
 * chosen channel; every other success, and every error, reports a cancel.
 */
package app.loader;

import stats2.ResultCallback;

public class LoadCallback extends ResultCallback {

    public final LoadTask loadTask;

    public LoadCallback(LoadTask loadTask) {
        super();
        this.loadTask = loadTask;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        // With a null listener the result is dropped.
        if (loadTask.dataLoader.listener != null) {
            if (requestCode == 0 && data != null) {
                // On code 0 the data must be a String, or this cast throws ClassCastException.
                String selectChannel = (String) data;
                loadTask.dataLoader.listener.onShareResult(loadTask.dataLoader.ready, selectChannel);
            } else {
                loadTask.dataLoader.listener.onShareCancel();
            }
        }
    }

    @Override
    public void onError(int requestCode, Object data) {
        if (loadTask.dataLoader.listener != null) {
            loadTask.dataLoader.listener.onShareCancel();
        }
    }

}
