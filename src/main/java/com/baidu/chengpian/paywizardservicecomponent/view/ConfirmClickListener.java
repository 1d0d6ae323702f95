package com.baidu.chengpian.paywizardservicecomponent.view;

import android.view.View;

/**
 * Handles the dialog's agree click in the reverse order to the cancel handler: it dismisses the
 * dialog first, then reports the positive choice to its action listener if one is set.
 */
public class ConfirmClickListener implements View.OnClickListener {

    private final VipVoucherTipDialog dialog;

    public ConfirmClickListener(VipVoucherTipDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (VipVoucherTipDialog.getActionListener(dialog) != null) {
            VipVoucherTipDialog.getActionListener(dialog).onPositiveClick();
        }
    }
}
