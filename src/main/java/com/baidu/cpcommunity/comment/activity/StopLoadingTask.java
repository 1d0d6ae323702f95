/*
 * Stops the activity's loading view if one exists. The view is looked up twice: once for the null
 * check and again for the call.
 */
package com.baidu.cpcommunity.comment.activity;

public class StopLoadingTask implements Runnable {
    private final CommunityPlainTextDetailActivity activity;

    public StopLoadingTask(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (CommunityPlainTextDetailActivity.getLoadingViewOf(this.activity) != null) {
            CommunityPlainTextDetailActivity.getLoadingViewOf(this.activity).stopLoading();
        }
    }
}
