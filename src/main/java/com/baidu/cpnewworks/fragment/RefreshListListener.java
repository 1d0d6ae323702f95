/*
 * Receives results from MyPostFragment.refreshList and always clears requesting and firstLoad. It
 * stores the result's nids when they differ from cachedIds, then passes the list to
 * refreshDataIfNeed, which reloads only when the leading rows changed.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cpnewworks.presenter.PostListPresenter;

import java.util.List;

final class RefreshListListener implements PostListPresenter.OnGetUserPostRefreshListListener {

    private final MyPostFragment fragment;

    RefreshListListener(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<CommunityTabItem> list) {
        MyPostFragment.setRequesting(fragment, false);

        // An empty result only shows the empty view; cachedIds and the adapter are left unchanged.
        if (list == null || list.isEmpty()) {
            fragment.updateEmptyView(true);
            MyPostFragment.setFirstLoad(fragment, false);
            return;
        }

        List<String> currentIds = MyPostFragment.triggerExtractNids(fragment, list);

        if (MyPostFragment.getCachedIds(fragment) == null || MyPostFragment.getCachedIds(fragment).isEmpty()
                || !MyPostFragment.getCachedIds(fragment).equals(currentIds)) {
            MyPostFragment.triggerSaveData(fragment, currentIds);
        }

        // firstLoad is still true on the first refresh, so that result is stored but never
        // compared with the adapter.
        MyPostFragment.triggerRefreshDataIfNeed(fragment, list);
        MyPostFragment.setFirstLoad(fragment, false);
    }

    @Override
    public void onFailure() {
        MyPostFragment.setRequesting(fragment, false);
        MyPostFragment.setFirstLoad(fragment, false);
    }
}
