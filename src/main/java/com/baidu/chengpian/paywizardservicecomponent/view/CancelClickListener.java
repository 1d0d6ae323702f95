/*
 * Handles the dialog's disagree click: it tells the dialog's action listener, if one is set, of
 * the negative choice, then dismisses the dialog, so the callback runs before dismissal.
 */
package com.baidu.chengpian.paywizardservicecomponent.view;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    private final VipVoucherTipDialog dialog;

    public CancelClickListener(VipVoucherTipDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (VipVoucherTipDialog.getActionListener(dialog) != null) {
            VipVoucherTipDialog.getActionListener(dialog).onNegativeClick();
        }
        dialog.dismiss();
    }
}
