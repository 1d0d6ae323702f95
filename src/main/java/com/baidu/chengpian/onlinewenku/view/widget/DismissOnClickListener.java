/*
 * Click handler that closes the PrivilegeBuyTipDialog it was built with, whichever view was
 * clicked.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;

public class DismissOnClickListener implements View.OnClickListener {

    private final PrivilegeBuyTipDialog dialog;

    public DismissOnClickListener(PrivilegeBuyTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
