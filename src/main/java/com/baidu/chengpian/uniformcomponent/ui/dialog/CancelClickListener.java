/*
 * Dismisses the owning dialog first, then calls onCancel if a listener is set, the reverse of the
 * confirm order.
 */
package com.baidu.chengpian.uniformcomponent.ui.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final BaseTipPrivacy dialog;

    public CancelClickListener(BaseTipPrivacy dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.mListener != null) {
            dialog.mListener.onCancel();
        }
    }
}
