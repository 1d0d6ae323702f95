/*
 * Handles the confirm button of AutoPayCloseSureDialog: notifies the caller, closes the dialog and
 * shows a success toast.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.view.View;

import com.baidu.chengpian.h5module.R;

import component.toolkit.utils.toast.WenkuToast;

public class CloseClickListener implements View.OnClickListener {
    public final AutoPayCloseSureDialog dialog;

    public CloseClickListener(AutoPayCloseSureDialog autoPayCloseSureDialog) {
        this.dialog = autoPayCloseSureDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The callback is optional; when it is null it is skipped, and the dialog still closes and
        // the toast still shows.
        if (this.dialog.listener != null) {
            this.dialog.listener.onAction();
        }
        this.dialog.dismiss();
        WenkuToast.showShort(this.dialog.context, this.dialog.context.getResources().getString(R.string.auto_pay_close_success));
    }
}
