/*
 * Keeps a final reference to one list fragment, and every load-more event from the recycler calls
 * that fragment's loadMore directly.
 */
package com.baidu.galberen.tab.view;

import com.aspsine.irecyclerview.OnLoadMoreListener;

/**
 * Adapts the recycler's load-more event to GalbeRenTabListFragment.loadMore.
 */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final GalbeRenTabListFragment listFragment;

    public LoadMoreListener(GalbeRenTabListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onLoadMore() {
        listFragment.loadMore();
    }
}
