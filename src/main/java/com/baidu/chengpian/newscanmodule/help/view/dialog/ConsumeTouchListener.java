package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the picture view by NoKnowledgeDialog.onCreate.
 */
public class ConsumeTouchListener implements View.OnTouchListener {
    public final NoKnowledgeDialog dialog;

    public final NoticeScanDialog noticeDialog;

    public ConsumeTouchListener(NoKnowledgeDialog dialog) {
        this.dialog = dialog;
        this.noticeDialog = null;
    }

    /**
     * Set on the picture so taps on it do not close the dialog through the root's listener.
     */
    public ConsumeTouchListener(NoticeScanDialog noticeScanDialog) {
        noticeDialog = noticeScanDialog;
        dialog = null;
    }

    // Consumes touches on the picture so they do not reach the root view and close the dialog.
    // Swallows touches on the image so they do not reach the root view.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
