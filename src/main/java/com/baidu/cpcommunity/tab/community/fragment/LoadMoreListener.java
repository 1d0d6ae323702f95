/*
 * Starts a next-page load when the list reaches its end, unless the footer is still loading.
 */
package com.baidu.cpcommunity.tab.community.fragment;

import com.aspsine.irecyclerview.OnLoadMoreListener;

public class LoadMoreListener implements OnLoadMoreListener {
    private final CommunityListFragment fragment;

    public LoadMoreListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        /* 底部未在加载时才加载更多 */
        if (!CommunityListFragment.getFooterOf(fragment).isRefreshing()) {
            // 防止重复进入
            CommunityListFragment.getFooterOf(fragment).onStart();
            CommunityListFragment.loadMoreDataOf(fragment);
        }
    }
}
