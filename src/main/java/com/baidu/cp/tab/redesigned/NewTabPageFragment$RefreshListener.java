/*
 * Handles pull-to-refresh on the outer layout by delegating to the list fragment of the current
 * page. It marks the community cache first when the selected tab uses the "recMain" request mode.
 */
package com.baidu.cp.tab.redesigned;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.listener.OnRefreshListener;

import app.community.cache.CommunityCache;
import app.refresh.RefreshLayoutHost;

public class NewTabPageFragment$RefreshListener implements OnRefreshListener {
    public final NewTabPageFragment fragment;

    public NewTabPageFragment$RefreshListener(NewTabPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutHost refreshLayout) {
        // selectedTab can be null before setupTabs or a page change has set it, and then the cache
        // is left unmarked.
        if (fragment.selectedTab != null && "recMain".equals(fragment.selectedTab.reqMode)) {
            CommunityCache.getInstance().markLoaded(true);
        }
        // pagerAdapter and viewPager are used without null checks, so this listener relies on
        // initViewPager having set up both.
        MainTabCommunityListFragment currentFragment = fragment.pagerAdapter.getFragmentAt(fragment.viewPager.getCurrentItem());
        if (currentFragment != null) {
            currentFragment.onRefresh();
        }
    }
}
