package com.baidu.chengpian.h5module.hades.view;

public class RefreshCompleteTask implements Runnable {
    @Override
    public void run() {
        // Ends the refresh only if the view exists and is still refreshing, so an already finished
        // refresh is left alone.
        if (FindDocH5Fragment.getPullToRefreshView(retryTask.listener.fragment) != null
                && FindDocH5Fragment.getPullToRefreshView(retryTask.listener.fragment).isRefreshing()) {
            FindDocH5Fragment.getPullToRefreshView(retryTask.listener.fragment).onRefreshComplete();
        }

    }

    public final NetworkRetryTask retryTask;

    public RefreshCompleteTask(NetworkRetryTask retryTask) {
        this.retryTask = retryTask;
    }
}
