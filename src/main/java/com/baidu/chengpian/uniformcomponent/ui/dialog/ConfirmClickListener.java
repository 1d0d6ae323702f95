/*
 * Calls onConfirm first, if a listener is set, and only afterwards dismisses the dialog, the
 * opposite of the cancel order.
 */
package com.baidu.chengpian.uniformcomponent.ui.dialog;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final BaseTipPrivacy dialog;

    public ConfirmClickListener(BaseTipPrivacy dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.mListener != null) {
            dialog.mListener.onConfirm();
        }
        dialog.dismiss();
    }
}
