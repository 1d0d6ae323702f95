/*
 * Load-more trigger for either a MyPostFragment or a MyRoleListFragment. Each constructor sets
 * exactly one target and leaves the other null, and onLoadMore checks the role-list target first.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;

/**
 * 加载更多监听器
 */
final class LoadMoreListener implements OnLoadMoreListener {

    private final MyPostFragment fragment;

    private final MyRoleListFragment roleListFragment;

    LoadMoreListener(MyPostFragment fragment) {
        this.fragment = fragment;
        this.roleListFragment = null;
    }

    public LoadMoreListener(MyRoleListFragment fragment) {
        this.roleListFragment = fragment;
        this.fragment = null;
    }

    @Override
    public void onLoadMore() {
        // For both targets the footer is made visible and started before the next page is
        // requested, passing false because this is not the first page.
        if (roleListFragment != null) {
            MyRoleListFragment fragment = roleListFragment;
            fragment.footerView.toSetVisibility(View.VISIBLE);
            fragment.footerView.onStart();
            fragment.loadRoleList(false);
            return;
        }
        MyPostFragment.getFooterView(fragment).toSetVisibility(View.VISIBLE);
        MyPostFragment.getFooterView(fragment).onStart();
        MyPostFragment.triggerLoadPosts(fragment, false);
    }
}
