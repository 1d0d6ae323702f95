/*
 * Reloads the activity's web view when the user pulls down from the top; ProgressListener later
 * stops the spinner when progress reaches 100.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.h5servicecomponent.component.WKHWebView;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;

/**
 * H5刷新监听设置
 */
public class PullRefreshListener implements PullToRefreshBase.OnPullRefreshListener<WKHWebView> {
    /**
     * activity
     */
    final OutH5Activity activity;

    /**
     * 构造函数
     *
     * @param activity activity
     */
    public PullRefreshListener(OutH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WKHWebView> refreshView) {
        //进行刷新
        if (refreshView.getRefreshableView() != null) {
            // The check is on the pulled container's own web view, but the reload goes through the
            // activity's webView, which initData took from that same container.
            activity.getWebView().reload();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WKHWebView> refreshView) {
        // 加载更多, 暂时用不到
    }
}
