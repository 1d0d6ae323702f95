package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;

final class LoadMoreListener implements OnLoadMoreListener {

    private final MyPostFragment fragment;

    LoadMoreListener(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the footer spinner, then requests the next page to append. It relies on
     * setupRecyclerView having set footerView before registering this listener.
     */
    @Override
    public void onLoadMore() {
        MyPostFragment.getFooterView(fragment).toSetVisibility(View.VISIBLE);
        MyPostFragment.getFooterView(fragment).onStart();
        MyPostFragment.triggerLoadPosts(fragment, false);
    }
}
