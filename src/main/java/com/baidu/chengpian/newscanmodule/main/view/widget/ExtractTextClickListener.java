/*
 * Forwards taps on a NewScanChooseDialog's extract-text option to the dialog's listener as
 * onExtractText.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.view.View;

public class ExtractTextClickListener implements View.OnClickListener {
    public final NewScanChooseDialog dialog;

    public ExtractTextClickListener(NewScanChooseDialog newScanChooseDialog) {
        this.dialog = newScanChooseDialog;
    }

    @Override
    public void onClick(View view) {
        NewScanChooseDialog.NewScanChooseDialogShowListener newScanChooseDialogShowListener;
        // The listener is read at tap time, so one set after construction is used; with clicks
        // disabled or no listener, the tap does nothing.
        if (NewScanChooseDialog.isClickEnabled(this.dialog) && (newScanChooseDialogShowListener = this.dialog.listener) != null) {
            newScanChooseDialogShowListener.onExtractText();
        }
    }
}
