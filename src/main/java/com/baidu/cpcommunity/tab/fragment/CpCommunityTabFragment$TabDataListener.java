/*
 * Receives the result of the tab request started by fetchTabData, hides the loading view on both
 * paths, and then either binds the tabs or falls back to the empty view.
 */
package com.baidu.cpcommunity.tab.fragment;

import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.cpcommunity.tab.procotol.OnFetchDataListener;

import java.util.List;

public class CpCommunityTabFragment$TabDataListener implements OnFetchDataListener<CpCommunityTabEntity.DataBean> {
    public final CpCommunityTabFragment fragment;

    public CpCommunityTabFragment$TabDataListener(CpCommunityTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int type, CpCommunityTabEntity.DataBean tabData) {
        CpCommunityTabFragment.setLoadingVisibleFor(fragment, false);
        List<CpCommunityTabEntity.TabBean> tabs = tabData.tabs;
        // A missing or empty tab list counts as no data and shows the same empty view as a failed
        // request.
        if (tabs == null || tabs.isEmpty()) {
            CpCommunityTabFragment.showEmptyViewFor(fragment);
        } else {
            // tabData is stored before the top bar refresh because refreshTopBarInfo reads its
            // search default text.
            CpCommunityTabFragment.setTabDataFor(fragment, tabData);
            CpCommunityTabFragment.bindTabDataFor(fragment, tabData);
            CpCommunityTabFragment.refreshTopBarFor(fragment);
        }
    }

    @Override
    public void onFailure(int code, String reason) {
        CpCommunityTabFragment.setLoadingVisibleFor(fragment, false);
        CpCommunityTabFragment.showEmptyViewFor(fragment);
    }
}
