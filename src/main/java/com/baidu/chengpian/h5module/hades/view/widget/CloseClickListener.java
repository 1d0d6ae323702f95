/*
 * Dismisses the dialog it was given when the view it is attached to is tapped, here the dialog's
 * close button.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    private final AigcReferenceSourceDialog dialog;

    public CloseClickListener(AigcReferenceSourceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
