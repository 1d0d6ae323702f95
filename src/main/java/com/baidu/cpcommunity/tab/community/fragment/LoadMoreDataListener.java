/*
 * Receives each next page: it appends the parsed items to the adapter and schedules a delayed
 * append-only load task, and on failure it puts the footer into its error state.
 */
package com.baidu.cpcommunity.tab.community.fragment;

import com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener;

import java.util.List;

import app.community.tab.CommunityTabItem;

public class LoadMoreDataListener implements OnFetchDataListener {
    private final CommunityListFragment fragment;

    public LoadMoreDataListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReceived(int pos, Object data) {
        /*处理列表内容*/
        if (data != null) {
            List<CommunityTabItem> tmpList = CommunityListFragment.getPresenterOf(fragment).parseItems(data);
            CommunityListFragment.getAdapterOf(fragment).addData(tmpList);
            // Every appended page is followed by a CommunityLoadTask with onlyAppend true after
            // 300 ms.
            CommunityListFragment.loadDelayedOf(fragment, true, 300);
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        // Only the footer changes; items already shown stay in place.
        CommunityListFragment.applyFooterState(fragment, false);
    }


}
