/*
 * Closes the AutoPayTipDialog it belongs to when its confirm button is tapped; no callback or
 * other action runs.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.view.View;

public class SureClickListener implements View.OnClickListener {
    public final AutoPayTipDialog dialog;

    public SureClickListener(AutoPayTipDialog autoPayTipDialog) {
        this.dialog = autoPayTipDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
