/*
 * Ends the pull-to-refresh spinner once the web page reports full loading progress.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.h5servicecomponent.component.WKHWebChromeClient;

/**
 * 浏览器进度监听类
 */
public class ProgressListener implements WKHWebChromeClient.WebChromeClientListener {
    /**
     * activity
     */
    final OutH5Activity activity;

    /**
     * 构造函数
     *
     * @param activity H5 activity
     */
    public ProgressListener(OutH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int progress) {
        // Only exactly 100 counts as done, and the refresh is completed only if one is running, so
        // loads not started by a pull leave the view as it is.
        if (progress == 100) {
            if (activity.getRefreshView() != null) {
                if (activity.getRefreshView().isRefreshing()) {
                    activity.getRefreshView().onRefreshComplete();
                }
            }
        }
    }
}
