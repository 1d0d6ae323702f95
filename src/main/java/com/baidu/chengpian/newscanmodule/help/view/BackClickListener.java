/*
 * Closes the help screen when its back view is clicked by finishing the activity passed in.
 */
package com.baidu.chengpian.newscanmodule.help.view;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final NewScanHelpActivity activity;

    public BackClickListener(NewScanHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
