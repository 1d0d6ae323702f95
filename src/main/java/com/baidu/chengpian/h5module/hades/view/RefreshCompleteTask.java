/*
 * Main-thread step that ends the pull-to-refresh only if the view exists and is still refreshing,
 * so a refresh that has already finished is left alone.
 */
package com.baidu.chengpian.h5module.hades.view;

public class RefreshCompleteTask implements Runnable {
    @Override
    public void run() {
        if (retryTask.listener.fragment.pullToRefreshView != null
                && retryTask.listener.fragment.pullToRefreshView.isRefreshing()) {
            retryTask.listener.fragment.pullToRefreshView.onRefreshComplete();
        }

    }

    public final NetworkRetryTask retryTask;

    public RefreshCompleteTask(NetworkRetryTask retryTask) {
        this.retryTask = retryTask;
    }
}
