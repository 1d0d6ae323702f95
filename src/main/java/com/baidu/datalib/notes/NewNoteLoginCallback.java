/*
 * Runs after a login with request code 260 and a user-info refresh: it opens the note editor with
 * an empty note id. A failed refresh does nothing.
 */
package com.baidu.datalib.notes;

import stats2.ResultCallback;

public class NewNoteLoginCallback extends ResultCallback {
    public final WKDataLibNotesActivity activity;

    public NewNoteLoginCallback(WKDataLibNotesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int code, Object data) {
    }

    @Override
    public void onSuccess(int code, Object data) {
        WKDataLibNotesEditActivity.start(this.activity, "");
    }
}
