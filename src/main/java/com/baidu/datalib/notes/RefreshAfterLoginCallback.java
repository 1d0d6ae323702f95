/*
 * Used after a login with request code 151. Once user info is refreshed, it reloads the notes 800
 * ms later through RefreshRunnable; a failed refresh reloads nothing.
 */
package com.baidu.datalib.notes;

import app.util5.TaskExecutor2;

import stats2.ResultCallback;

public class RefreshAfterLoginCallback extends ResultCallback {
    public final WKDataLibNotesActivity activity;

    public RefreshAfterLoginCallback(WKDataLibNotesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int code, Object data) {
    }

    @Override
    public void onSuccess(int code, Object data) {
        TaskExecutor2.runDelayed(new RefreshRunnable(this), 800L);
    }
}
