/*
 * Runs deferred start-up work on the owning activity: it shows the push debug toast, reports the
 * notification permission and fetches task status. Screenshot listening starts only when the
 * reader cache is locked.
 */
package com.baidu.chengpian.main.view.activity;

import reader.prefs.ReaderCache;

import com.baidu.chengpian.main.screenshot.manager.ScreenShotListenManager;

import app.mivizo.DocTipsManager;

public class PostInitTask implements Runnable {
    public final MainFragmentActivity owner;

    public PostInitTask(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        owner.showPushDebugToast();
        owner.reportNotificationPermission();
        DocTipsManager.getInstance().fetchTaskStatus();
        if (ReaderCache.getInstance().locked) {
            ScreenShotListenManager.getInstance().start2();
        }
    }
}
