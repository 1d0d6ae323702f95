/*
 * Pull-to-refresh listener for one picture-book tab. A pull-down checks network availability
 * through the host app context, then either ends the refresh or asks the fragment to refresh with
 * reason "pullRefresh".
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.content.Context;

import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import stats2.ProtocolManager;

public class PicBookPullRefreshListener implements PullToRefreshBase.OnRefreshListener<HadesWebview> {


    public final PicBookCreationItemFragment fragment;

    public PicBookPullRefreshListener(PicBookCreationItemFragment itemFragment) {
        fragment = itemFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<HadesWebview> refreshView) {
        ProtocolManager manager = ProtocolManager.getInstance();
        Context context = manager.getHostProvider().getAppContext();
        boolean isNetAvailable = NetworkUtils2.isNetworkAvailable(context);
        // Without a network the page is not reloaded, and stopRefreshing closes the spinner after
        // the fragment's 800 ms delay.
        if (!isNetAvailable) {
            // 直接不让刷新
            PicBookCreationItemFragment.stopRefreshing(fragment);
            return;
        }
        fragment.notifyWebViewRefresh("pullRefresh");
    }

    /**
     * Left empty; the view built by createRefreshView uses PULL_FROM_START.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<HadesWebview> refreshView) {
    }
}
