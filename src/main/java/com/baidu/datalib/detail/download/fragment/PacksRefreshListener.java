/*
 * Pull-to-refresh handler that reloads the packs list from its first page through
 * MyPacksTabFragment.refreshList, which calls loadData.
 */
package com.baidu.datalib.detail.download.fragment;

import com.aspsine.irecyclerview.OnRefreshListener;

/**
 * 下拉刷新
 */
public class PacksRefreshListener implements OnRefreshListener {

    private final MyPacksTabFragment fragment;

    public PacksRefreshListener(MyPacksTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MyPacksTabFragment.refreshList(fragment);
    }
}
