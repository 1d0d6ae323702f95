package com.baidu.bdlayout.ui.listener;

/**
 * Callbacks of the reader screen for loading the next data and the fold and trial page limits.
 */
public interface INextDataLoadingListener {
    void onLoadNextData();

    int getBuyPageCount();

    boolean isRecalling();

    void setPullRefreshEnabled(boolean enabled);

    void onDataReady();

    int defaultLimitCount();
}
