/*
 * Closes NoKnowledgeDialog or NoticeScanDialog on any touch of the view it is attached to. It
 * calls the dialog's onDismiss callback first, then dismisses. Only one of the two dialog fields
 * is set, depending on the constructor.
 */
package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.view.MotionEvent;
import android.view.View;

public class OutsideTouchListener implements View.OnTouchListener {
    public final NoKnowledgeDialog dialog;

    public final NoticeScanDialog noticeDialog;

    public OutsideTouchListener(NoKnowledgeDialog dialog) {
        this.dialog = dialog;
        this.noticeDialog = null;
    }

    public OutsideTouchListener(NoticeScanDialog noticeScanDialog) {
        noticeDialog = noticeScanDialog;
        dialog = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch event, including the first down event, returns true after dismissing. As a
        // result, the callback fires on initial contact and not only on release.
        if (noticeDialog != null) {
            NoticeScanDialog dialog = noticeDialog;
            if (dialog.getListener() != null) {
                dialog.getListener().onDismiss();
            }
            dialog.dismiss();
            return true;
        }
        if (dialog.showListener != null) {
            dialog.showListener.onDismiss();
        }
        dialog.dismiss();
        return true;
    }
}
