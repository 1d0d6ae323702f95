/*
 * Callback for a request tied to one tab position. On success with a presenter present, it resets
 * paging and reloads tab data. If the adapter exists, it also tells the adapter that the tab at
 * that position changed. Errors are ignored.
 */
package com.baidu.wkcircle.tab.view;

import common.ResponseCallback;

public class TabRequestCallback extends ResponseCallback {
    public final WkCircleTabFragment fragment;

    public final int position;

    public TabRequestCallback(WkCircleTabFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(int code, Object msg) {
    }

    @Override
    public void onSuccess(int ariaDlIds, Object result) {
        if (WkCircleTabFragment.getPresenter(this.fragment) != null) {
            WkCircleTabFragment.getPresenter(this.fragment).resetPaging();
            WkCircleTabFragment.getPresenter(this.fragment).loadTabData();
            if (WkCircleTabFragment.getTabAdapter(this.fragment) != null)
                WkCircleTabFragment.getTabAdapter(this.fragment).notifyTabChanged(this.position);
        }
    }
}
