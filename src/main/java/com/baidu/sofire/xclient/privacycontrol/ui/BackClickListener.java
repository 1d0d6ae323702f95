/*
 * Handles the header back button: steps back through the web view's history, and closes the
 * activity only when no earlier page remains.
 */
package com.baidu.sofire.xclient.privacycontrol.ui;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final ThirdLibActivity activity;
    public BackClickListener(ThirdLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
