/*
 * Click handler for the dialog's close view: it reports onDismiss to the listener, if one is set,
 * before dismissing.
 */
package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.view.View;

public class CloseButtonListener implements View.OnClickListener {

    public final NoticeScanDialog dialog;

    public CloseButtonListener(NoticeScanDialog noticeScanDialog) {
        dialog = noticeScanDialog;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click only dismisses.
        if (dialog.getListener() != null) {
            dialog.getListener().onDismiss();
        }
        dialog.dismiss();
    }
}
