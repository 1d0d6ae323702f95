/*
 * Finishes the activity when run, unless it is already finishing or destroyed, so a posted or
 * delayed run does not call finish twice.
 */
package com.baidu.cpcommunity.comment.activity;

public class FinishActivityTask implements Runnable {
    private final CommunityPlainTextDetailActivity activity;

    public FinishActivityTask(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.finish();
        }
    }
}
