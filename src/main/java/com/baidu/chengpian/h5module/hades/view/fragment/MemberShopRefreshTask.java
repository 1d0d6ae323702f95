package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;

/**
 * Runnable that calls accessRefreshWebViewData with the listener and refresh view captured at
 * construction, so the call can be posted.
 */
public final class MemberShopRefreshTask implements Runnable {

    public final RefreshListener fragmentListener;

    public final PullToRefreshBase refreshBase;

    public MemberShopRefreshTask(RefreshListener fragmentListener,
                                 PullToRefreshBase refreshBase) {
        this.fragmentListener = fragmentListener;
        this.refreshBase = refreshBase;
    }


    @Override
    public final void run() {
        RefreshListener.accessRefreshWebViewData(fragmentListener, refreshBase);
    }

}
