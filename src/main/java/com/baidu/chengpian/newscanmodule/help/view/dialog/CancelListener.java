/*
 * Turns cancellation of either NoKnowledgeDialog or NoticeScanDialog into a call to that dialog's
 * dismiss callback. Each constructor sets one of the two dialog fields and leaves the other null.
 */
package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnCancelListener {
    public final NoKnowledgeDialog dialog;

    public final NoticeScanDialog noticeDialog;

    public CancelListener(NoKnowledgeDialog dialog) {
        this.dialog = dialog;
        this.noticeDialog = null;
    }

    public CancelListener(NoticeScanDialog noticeScanDialog) {
        noticeDialog = noticeScanDialog;
        dialog = null;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The NoticeScanDialog branch returns early, so only one callback runs. With a null
        // listener nothing happens.
        if (noticeDialog != null) {
            NoticeScanDialog dialog = noticeDialog;
            if (dialog.getListener() != null) {
                dialog.getListener().onDismiss();
            }
            return;
        }
        if (this.dialog.showListener != null) {
            this.dialog.showListener.onDismiss();
        }
    }
}
