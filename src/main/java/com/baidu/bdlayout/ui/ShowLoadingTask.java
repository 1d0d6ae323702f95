/*
 * Shows the activity's loading state, then notifies ReaderController's loading callback, if one is
 * registered, passing the activity.
 */
package com.baidu.bdlayout.ui;

import controller.ReaderController;

public class ShowLoadingTask implements Runnable {
    public final BDBookActivity activity;
    public ShowLoadingTask(BDBookActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public void run() {
        this.activity.setLoadingVisible(true);
        if (ReaderController.getInstance().getCallbacks() != null && ReaderController.getInstance().getCallbacks().loadingCallback != null) {
            ReaderController.getInstance().getCallbacks().loadingCallback.onShowLoading(this.activity);
        }
    }
}
