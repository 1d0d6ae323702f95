/*
 * Handles the confirm button by closing the dialog first, then calling onConfirm on its listener
 * if one was given.
 */
package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final NoKnowledgeDialog dialog;

    public ConfirmClickListener(NoKnowledgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.showListener != null) {
            dialog.showListener.onConfirm();
        }
    }
}
