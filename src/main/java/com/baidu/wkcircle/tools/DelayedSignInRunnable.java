/*
 * When run, this calls the activity's static sign-in submission; onResume posts it one second
 * after the first resume.
 */
package com.baidu.wkcircle.tools;

public class DelayedSignInRunnable implements Runnable {
    private final ToolAggregationActivity activity;

    public DelayedSignInRunnable(final ToolAggregationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToolAggregationActivity.triggerSignInTask();
    }
}
