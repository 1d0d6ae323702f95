/*
 * Closes the dialog on the first Back press, ignoring auto-repeats, without calling onCancel.
 * Returning false still lets the dialog's default key handling see the event.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    private final H5InputTextDialog dialog;

    DialogKeyListener(H5InputTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if ((i == KeyEvent.KEYCODE_BACK) && keyEvent.getRepeatCount() == 0) {
            dialog.dismiss();
        }
        return false;
    }
}
