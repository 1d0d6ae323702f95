package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.view.MotionEvent;
import android.view.View;

public class OutsideTouchListener implements View.OnTouchListener{

    public final NoticeScanDialog dialog;

    public OutsideTouchListener(NoticeScanDialog noticeScanDialog) {
        dialog = noticeScanDialog;
    }

    /**
     * Fires on the first event of any touch, including ACTION_DOWN, so the dialog closes as soon
     * as a touch starts.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (dialog.getListener() != null) {
            dialog.getListener().onDismiss();
        }
        dialog.dismiss();
        return true;
    }
}
