/*
 * Turns a user's pull-to-refresh into a reload of the first page.
 */
package com.baidu.cpcommunity.tab.community.fragment;

import com.aspsine.irecyclerview.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    private final CommunityListFragment fragment;

    public RefreshListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CommunityListFragment.reloadDataOf(fragment);
    }
}
