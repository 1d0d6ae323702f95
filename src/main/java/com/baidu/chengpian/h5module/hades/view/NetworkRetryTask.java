/*
 * Delayed job scheduled by PullRefreshListener; if the fragment is still added, it posts
 * RefreshCompleteTask to the main thread to end the refresh.
 */
package com.baidu.chengpian.h5module.hades.view;

import ReaderServices.MainThreadHandler;

// 延时结束下拉刷新，在主线程执行
public class NetworkRetryTask implements Runnable {
    @Override
    public void run() {
        if (listener.fragment.isAdded()) {
            MainThreadHandler.post(new RefreshCompleteTask(this));
        }
    }

    public final PullRefreshListener listener;

    public NetworkRetryTask(PullRefreshListener listener) {
        this.listener = listener;
    }
}
