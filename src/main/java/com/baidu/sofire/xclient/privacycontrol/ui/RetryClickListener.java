/*
 * Reloads the current page of the activity's web view when the retry button is pressed.
 */
package com.baidu.sofire.xclient.privacycontrol.ui;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final ThirdLibActivity activity;
    public RetryClickListener(ThirdLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
