/*
 * Handles a first-page reload: it replaces the adapter data, with a null banner slot at index 0
 * when banners come back, ends the refresh and, if the list was scrolled past its first item,
 * jumps to position 2. It also switches the loading and empty views at load start and end, and
 * flags the fragment to reload on its next visibility when a load ends empty.
 */
package com.baidu.cpcommunity.tab.community.fragment;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener;

import java.util.List;

import app.community.tab.CommunityTabItem;

public class ReloadDataListener implements OnFetchDataListener {
    private final CommunityListFragment fragment;

    public ReloadDataListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReceived(int pos, Object data) {
        /*处理列表内容*/
        if (data != null) {
            List<CommunityTabItem> tmpList = CommunityListFragment.getPresenterOf(fragment).parseItems(data);
            List<CommunityMixBannerEntity> carouselsEntities = CommunityListFragment.getPresenterOf(fragment).parseBanners(data);
            // Unlike InitialDataListener, an empty item list is still set, which clears the
            // adapter.
            if (carouselsEntities != null && !carouselsEntities.isEmpty()) {
                /*处理banner*/
                CommunityListFragment.getAdapterOf(fragment).setBannerData(carouselsEntities);
                /*banner占位, 真正的banner数据不在这里*/
                tmpList.add(0, null);
            }
            /*刷新页面*/
            CommunityListFragment.getAdapterOf(fragment).setData(tmpList);
            CommunityListFragment.finishRefreshOf(fragment, true);
            // A first completely visible position above 0 means the list was not at the top; e.g.
            // 5 moves it to position 2 with no delay.
            if (!CommunityListFragment.getAdapterOf(fragment).isEmpty()
                    && CommunityListFragment.getLayoutManagerOf(fragment) != null
                    && CommunityListFragment.getLayoutManagerOf(fragment).getFirstCompletelyVisibleItemPosition() > 0) {
                fragment.scrollToPosition(2, 0);
            }
        }
    }

    @Override
    public void onLoadStateChanged(boolean isStart) {
        // The loading view shows only when a load starts on an empty list; e.g. a start with 12
        // items keeps it hidden.
        boolean isEmpty = CommunityListFragment.getAdapterOf(fragment).getData().isEmpty();
        CommunityListFragment.showLoadingOf(fragment, isStart && isEmpty);
        if (!isStart && isEmpty) {
            CommunityListFragment.showEmptyViewOf(fragment);
            fragment.setNeedRefreshData();
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        // A failed reload keeps the old data and shows the network error in the footer.
        CommunityListFragment.finishRefreshOf(fragment, false);
    }
}
