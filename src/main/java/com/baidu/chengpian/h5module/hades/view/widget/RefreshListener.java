/*
 * Pull-to-refresh callbacks for the web view container: a pull down reloads the page, and a pull
 * up only writes a log line.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class RefreshListener implements PullToRefreshBase.OnPullRefreshListener<HadesWebview> {

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<HadesWebview> refreshView) {
        // The reload goes to the wrapped web view returned by getRefreshableView, not to the
        // container.
        refreshView.getRefreshableView().reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<HadesWebview> refreshView) {
        // No content is loaded on a pull up.
        LogUtils2.log("webView上拉刷新");
    }
}
