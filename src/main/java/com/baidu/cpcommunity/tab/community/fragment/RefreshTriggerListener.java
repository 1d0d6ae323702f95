/*
 * Reacts when the refresh header starts. A code-started refresh flagged by refreshPending uses up
 * the flag and leaves the tab strip alone, while any other refresh shows the tab strip.
 */
package com.baidu.cpcommunity.tab.community.fragment;

import com.baidu.cpcommunity.tab.widget.CpCommunityRefreshHeader;

/**
 * 下拉刷新回调
 */
public class RefreshTriggerListener implements CpCommunityRefreshHeader.OnRefreshTriggerListener{
    private final CommunityListFragment fragment;
    public RefreshTriggerListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        if (CommunityListFragment.getTabListenerOf(fragment) != null) {
            if (CommunityListFragment.isRefreshPending(fragment)) {
                // The flag is cleared here, so it suppresses only one start.
                CommunityListFragment.setRefreshPending(fragment, false);
            } else {
                CommunityListFragment.getTabListenerOf(fragment).showPagerSlidingTabStrips();
            }
        }
    }
}
