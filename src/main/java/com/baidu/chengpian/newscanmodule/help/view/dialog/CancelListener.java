package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.content.DialogInterface;

/**
 * Reached by cancellation such as a touch outside the window, not by dismiss().
 */
public class CancelListener implements DialogInterface.OnCancelListener {
    public final NoKnowledgeDialog dialog;

    public CancelListener(NoKnowledgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.dialog.showListener != null) {
            this.dialog.showListener.onDismiss();
        }
    }
}
