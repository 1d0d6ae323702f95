package com.baidu.bdlayout.ui.listener;

/**
 * Single callback invoked when the next data should be loaded.
 */
public interface INextDataLoadingListener {
    void onLoadNextData();
}
