/*
 * Dismiss listener for the photo-source dialog: it finishes the activity unless an item click
 * cleared finishOnDismiss first, so closing the dialog without choosing also closes the screen.
 */
package com.baidu.chengpian.digitalfax.view;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    private final ImageExtractionActivity activity;

    public DialogDismissListener(final ImageExtractionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.finishOnDismiss) {
            activity.finish();
        }
    }

}
