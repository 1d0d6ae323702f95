/*
 * Runnable posted 500 ms after CpPlayActivity resumes. If ReaderCache.defaultShow is set, the
 * activity is not gone, and it is the top valid activity on the stack, it clears canShow so edit,
 * save and video polling work again.
 */
package com.baidu.chengpian.h5module.jalvilix;

import android.app.Activity;

import reader.prefs.ReaderCache;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

import app.util5.ActivityStackManager;

public class DelayedResumeTask implements Runnable {
    public final CpPlayActivity activity;
    public DelayedResumeTask(CpPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 页面可见且位于栈顶时 重置轮询标识
        if (ReaderCache.getInstance().defaultShow && !CommonUtils2.isActivityGone(activity)) {
            Activity topActivity = ActivityStackManager.getInstance().getTopValidActivity();
            if (topActivity == activity) {
                ReaderCache.getInstance().canShow = false;
            }
        }
    }
}
