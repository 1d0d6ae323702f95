/*
 * Closes the WebUpdateActivity on click; the cancelable check in finish() decides whether that
 * also cancels the download.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

public class FinishOnClickListener implements View.OnClickListener {

    public final WebUpdateActivity activity;

    public FinishOnClickListener(WebUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
