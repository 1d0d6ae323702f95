package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnCancelListener{

    public final NoticeScanDialog dialog;

    public CancelListener(NoticeScanDialog noticeScanDialog) {
        dialog = noticeScanDialog;
    }

    /**
     * Only reports; the cancel itself already dismisses the dialog.
     */
    @Override
    public void onCancel(DialogInterface d) {
        if (dialog.getListener() != null) {
            dialog.getListener().onDismiss();
        }
    }
}
