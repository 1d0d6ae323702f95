/*
 * Routes a stored pending group name through the URL router, then clears it. run only posts that
 * work to the decor view when a name is present.
 */
package com.baidu.chengpian.main.view.activity;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;

import app.commondialog.UrlRouter;

public class PendingTask implements Runnable {
    public final MainFragmentActivity owner;

    public PendingTask(MainFragmentActivity activity) {
        owner = activity;
    }

    public static void runPending(PendingTask task) {
        task.showPending();
    }

    public final void showPending() {
        UrlRouter.getInstance().routeUrlIfReady(owner, WKConfig.getInstance().groupName);
        // Clearing the name after routing means a later run finds it empty and posts nothing.
        WKConfig.getInstance().groupName = null;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(WKConfig.getInstance().groupName)) {
            // Posting defers routing until the decor view's message queue reaches it.
            owner.getWindow().getDecorView().post(() -> runPending(this));
        }
    }
}
