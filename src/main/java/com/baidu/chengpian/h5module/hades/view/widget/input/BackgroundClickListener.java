/*
 * Handles a tap on the dialog's background: it closes the keyboard, passes the trimmed text to
 * onCancel when a listener is set, and dismisses the dialog, leaving the typed text in the field.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener {
    private final H5InputTextDialog dialog;

    BackgroundClickListener(H5InputTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getInputMethodManager().showSoftInput(dialog.getInputEditText(), 2);
        dialog.getInputMethodManager().hideSoftInputFromWindow(dialog.getInputEditText().getWindowToken(), 0);
        if (dialog.getTextSendListener() != null) {
            dialog.getTextSendListener().onCancel(dialog.getInputEditText().getText().toString().trim());
        }

        dialog.dismiss();
    }
}
