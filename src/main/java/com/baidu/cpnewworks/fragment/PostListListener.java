/*
 * Receives page results from PostListPresenter.loadPosts, where refresh is the isFirstPage value
 * passed to MyPostFragment.loadPosts. Both outcomes mark stats as ready, stop the spinner and
 * update the empty view. A first-page outcome also reports the tab statistic right away.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cpnewworks.presenter.PostListPresenter;

import java.util.List;

final class PostListListener implements PostListPresenter.OnGetUserPostListListener {

    private final MyPostFragment fragment;
    private final boolean refresh;

    PostListListener(MyPostFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<CommunityTabItem> list) {
        MyPostFragment.setStatsReady(fragment, true);
        MyPostFragment.triggerHideCommonLoading(fragment);

        if (MyPostFragment.getAdapter(fragment) != null) {
            // A first page replaces the adapter contents and later pages append; the footer update
            // is posted 300 ms later through updateFooterDelayed.
            if (refresh) {
                MyPostFragment.getAdapter(fragment).setData(list, null);
            } else {
                MyPostFragment.getAdapter(fragment).addData(list);
            }
            MyPostFragment.triggerFooterDelayed(fragment, true, 300);
        }

        // A missing adapter counts as empty, so the empty view shows even if the list was never
        // set up.
        boolean isEmpty = MyPostFragment.getAdapter(fragment) == null || MyPostFragment.getAdapter(fragment).isEmpty();
        fragment.updateEmptyView(isEmpty);

        if (refresh) {
            MyPostFragment.triggerStatReport(fragment, false);
        }
    }

    @Override
    public void onFailure() {
        MyPostFragment.setStatsReady(fragment, true);
        MyPostFragment.triggerHideCommonLoading(fragment);
        // Failure updates the footer immediately with the error text rather than through the
        // delayed path.
        MyPostFragment.triggerLoadMoreFooter(fragment, false);

        boolean isEmpty = MyPostFragment.getAdapter(fragment) == null || MyPostFragment.getAdapter(fragment).isEmpty();
        fragment.updateEmptyView(isEmpty);

        if (refresh) {
            MyPostFragment.triggerStatReport(fragment, false);
        }
    }
}
