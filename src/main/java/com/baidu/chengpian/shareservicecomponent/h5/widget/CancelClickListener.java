/*
 * Handles the cancel button by reporting -1 to the dialog's item listener, when one is set, and
 * then dismissing the dialog either way.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final H5WhiteShareListDialog dialog;

    public CancelClickListener(H5WhiteShareListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (H5WhiteShareListDialog.getItemClickListener(dialog) != null) {
            H5WhiteShareListDialog.getItemClickListener(dialog).onItemClick(-1);
        }
        dialog.dismiss();
    }
}
