/*
 * Pull-to-refresh handler that passes each refresh gesture to MyDownloadTabFragment.refreshData
 * for the fragment given at construction.
 */
package com.baidu.datalib.detail.download.fragment;

import com.aspsine.irecyclerview.OnRefreshListener;

/**
 * 下拉刷新
 */
public class DownloadRefreshListener implements OnRefreshListener {

    private final MyDownloadTabFragment fragment;

    public DownloadRefreshListener(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MyDownloadTabFragment.refreshData(fragment);
    }
}
