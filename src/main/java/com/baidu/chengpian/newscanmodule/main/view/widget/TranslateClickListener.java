/*
 * Forwards taps on a NewScanChooseDialog's translate option to the dialog's listener as
 * onTranslate.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.view.View;

public class TranslateClickListener implements View.OnClickListener {
    public final NewScanChooseDialog dialog;

    public TranslateClickListener(NewScanChooseDialog newScanChooseDialog) {
        this.dialog = newScanChooseDialog;
    }

    @Override
    public void onClick(View view) {
        NewScanChooseDialog.NewScanChooseDialogShowListener newScanChooseDialogShowListener;
        // The listener is read at tap time, so one set after construction is used; with clicks
        // disabled or no listener, the tap does nothing.
        if (NewScanChooseDialog.isClickEnabled(this.dialog) && (newScanChooseDialogShowListener = this.dialog.listener) != null) {
            newScanChooseDialogShowListener.onTranslate();
        }
    }
}
