/*
 * Closes the owning activity when the chooser dialog is dismissed, unless an item click has
 * already cleared finishOnDismiss. Backing out of the chooser therefore ends the page.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final MellaZoSelectActivity owner;

    DialogDismissListener(MellaZoSelectActivity activity) {
        this.owner = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        if (owner.finishOnDismiss) {
            owner.finish();
        }
    }
}
