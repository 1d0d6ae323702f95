package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the picture so taps on it do not close the dialog through the root's listener.
 */
public class ConsumeTouchListener implements View.OnTouchListener {

    public final NoticeScanDialog dialog;

    public ConsumeTouchListener(NoticeScanDialog noticeScanDialog) {
        dialog = noticeScanDialog;
    }

    // Swallows touches on the image so they do not reach the root view.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
