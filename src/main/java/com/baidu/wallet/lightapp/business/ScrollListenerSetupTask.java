/*
 * When run, attaches a ScrollChangeListener bound to this task's activity to the activity's web
 * view, so that scrolling drives the action bar fade.
 */
package com.baidu.wallet.lightapp.business;

/**
 * 设置标题栏滚动监听的任务
 *
 */
public class ScrollListenerSetupTask implements Runnable{

    public final LightappBrowseActivity browseActivity;

    public ScrollListenerSetupTask(LightappBrowseActivity activity) {
        this.browseActivity = activity;
    }

    @Override
    public void run() {
        browseActivity.mWebView.setOnMyScrollChangeListener(new ScrollChangeListener(this));
    }

}
