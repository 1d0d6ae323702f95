/*
 * Click handler for the dialog's bottom button: it dismisses first, then reports onConfirm to the
 * listener.
 */
package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.view.View;

public class DismissButtonListener implements View.OnClickListener{

    public final NoticeScanDialog dialog;

    public DismissButtonListener(NoticeScanDialog noticeScanDialog) {
        dialog = noticeScanDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The listener is optional; with none set, the click only dismisses.
        if (dialog.getListener() != null) {
            dialog.getListener().onConfirm();
        }
    }
}
