/*
 * Closes the tool aggregation screen by calling finish on the activity it was given when its view
 * is clicked.
 */
package com.baidu.wkcircle.tools;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    private final ToolAggregationActivity activity;

    public BackClickListener(final ToolAggregationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
