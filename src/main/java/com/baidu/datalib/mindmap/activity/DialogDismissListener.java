/*
 * Dismiss listener that the activity attaches to its exit tip dialog; the handler is empty, so
 * closing the dialog changes no activity state.
 */
package com.baidu.datalib.mindmap.activity;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final WkMindMapActivity activity;

    public DialogDismissListener(WkMindMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
