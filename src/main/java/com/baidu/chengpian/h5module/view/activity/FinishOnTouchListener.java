/*
 * Closes the WebUpdateActivity on a touch of the view it is attached to, the view_rel view in
 * initViews.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.MotionEvent;
import android.view.View;

public class FinishOnTouchListener implements View.OnTouchListener {

    public final WebUpdateActivity activity;

    public FinishOnTouchListener(WebUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        // Returning false leaves the touch event unconsumed, so the view's other handling still
        // sees it.
        return false;
    }
}
