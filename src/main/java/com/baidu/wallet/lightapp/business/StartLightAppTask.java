/*
 * Runnable that captures every argument for LightappBrowseActivity.startLightApp and passes them
 * on unchanged when run, so a launch can be deferred to whatever thread runs it.
 */
package com.baidu.wallet.lightapp.business;

import android.content.Context;

public class StartLightAppTask implements Runnable {

    public final LightappBrowseActivity activity;

    public final Context context;

    public final String appId;

    public final String url;

    public final boolean isNewTask;

    public final boolean isFullScreen;

    public final Double number;

    public final String extra;

    public StartLightAppTask(LightappBrowseActivity activity, Context context, String appId,
                             String url, boolean isNewTask, boolean isFullScreen, Double number,
                             String extra) {
        this.activity = activity;
        this.context = context;
        this.appId = appId;
        this.url = url;
        this.isNewTask = isNewTask;
        this.isFullScreen = isFullScreen;
        this.number = number;
        this.extra = extra;
    }

    @Override
    public void run() {
        // The launch uses the stored context, not the activity field, and number and extra are
        // passed as given, null included.
        LightappBrowseActivity.startLightApp(context, appId, url, isNewTask, isFullScreen, number, extra);
    }

}
