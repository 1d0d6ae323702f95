/*
 * Dismisses the owning dialog when the close view is tapped.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.view.View;

public class VipHistoryYhDialog$CloseClickListener implements View.OnClickListener {
    public final VipHistoryYhDialog dialog;

    public VipHistoryYhDialog$CloseClickListener(VipHistoryYhDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
