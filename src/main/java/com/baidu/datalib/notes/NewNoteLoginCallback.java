package com.baidu.datalib.notes;

import stats2.ResultCallback;

/**
 * After a login with request code 260 and a cache refresh, opens the edit screen. Errors are
 * ignored.
 */
public class NewNoteLoginCallback extends ResultCallback {
    public final WKDataLibNotesActivity activity;

    public NewNoteLoginCallback(WKDataLibNotesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int i, Object obj) {
    }

    @Override
    public void onSuccess(int i, Object obj) {
        WKDataLibNotesEditActivity.start(this.activity, "");
    }
}
