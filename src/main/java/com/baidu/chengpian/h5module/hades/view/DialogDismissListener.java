/*
 * Clears the stored alert dialog reference on either an activity or a fragment when that dialog is
 * dismissed, so the owner no longer holds a closed dialog.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final HadesBaseActivity activity;
    /**
     * Non-null only through the fragment constructor, and then it is checked before activity in
     * onDismiss.
     */
    private final HadesBaseFragment fragment;

    public DialogDismissListener(HadesBaseActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public DialogDismissListener(HadesBaseFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        if (fragment != null) {
            // Clears the fragment's dialog field on every dismissal, whichever way the dialog was
            // closed.
            fragment.mAssociatedTextAlertDialog = null;
            return;
        }
        this.activity.mAssociatedTextAlertDialog = null;
    }
}
