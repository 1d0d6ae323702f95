/*
 * Handles the first-page result. It parses items and banners through the fragment's loader, fills
 * the adapter, then starts the refresh spinner and scrolls back to the top 150 ms later. A null
 * result, an empty item list or a missing recycler view each fall back to a full reload through
 * reloadData.
 */
package com.baidu.cpcommunity.tab.community.fragment;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener;

import java.util.List;

import app.community.tab.CommunityTabItem;

import community.ScrollToTopTask;

public class InitialDataListener implements OnFetchDataListener {
    private final CommunityListFragment fragment;

    public InitialDataListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    public static void scrollToTopOf(InitialDataListener listener) {
        listener.scrollToTop();
    }

    @Override
    public void onDataReceived(int pos, Object data) {
        /* 没有可用数据时重新加载第一页 */
        if (data != null) {
            List<CommunityTabItem> items = CommunityListFragment.getPresenterOf(fragment).parseItems(data);
            if (!items.isEmpty()) {
                // Banners go to the adapter separately, and a null placeholder is put at index 0;
                // e.g. 10 items with banners become 11 entries with null first.
                List<CommunityMixBannerEntity> carouselsEntities = CommunityListFragment.getPresenterOf(fragment).parseBanners(data);
                if (carouselsEntities != null && !carouselsEntities.isEmpty()) {
                    /*处理banner, banner数据单独交给adapter*/
                    CommunityListFragment.getAdapterOf(fragment).setBannerData(carouselsEntities);
                    /*banner占位, 真正的banner数据不在这里*/
                    items.add(0, null);
                }
                CommunityListFragment.getAdapterOf(fragment).setData(items);
                CommunityListFragment.finishRefreshOf(fragment, true);
                if (CommunityListFragment.getRecyclerViewOf(fragment) != null) {
                    // refreshPending is set before setRefreshing(true), so if the header's onStart
                    // fires for this code-started refresh, it does not show the tab strip.
                    CommunityListFragment.setRefreshPending(fragment, true);
                    CommunityListFragment.getRecyclerViewOf(fragment).setRefreshing(true);
                    // The delayed task is given this listener; scrollToTopOf exposes scrollToTop
                    // to callers outside the class.
                    CommunityListFragment.getRecyclerViewOf(fragment).postDelayed(new ScrollToTopTask(this), 150);
                } else {
                    // With no list to show the data in, the first page is fetched again.
                    CommunityListFragment.reloadDataOf(fragment);
                }
            } else {
                CommunityListFragment.reloadDataOf(fragment);
            }
        } else {
            CommunityListFragment.reloadDataOf(fragment);
        }
    }

    public final void scrollToTop() {
        if (CommunityListFragment.getRecyclerViewOf(fragment) != null) {
            CommunityListFragment.getRecyclerViewOf(fragment).scrollToPosition(0);
        }
    }
}
