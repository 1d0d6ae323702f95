/*
 * Responds to the play queue list reaching its end. It either starts loading another page through
 * the fragment, or marks the list as finished and turns paging off.
 */
package com.baidu.chengpian.audio.player;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;

public class LoadMoreHandler implements OnLoadMoreListener {
    private final PlayQueueFragment owner;

    public LoadMoreHandler(PlayQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        // Both views are set in onCreateView, so a call that arrives before then is ignored.
        if (PlayQueueFragment.getRecyclerView(owner) != null && PlayQueueFragment.getFooterView(owner) != null) {
            if (owner.mAdapter != null && owner.mAdapter.getItemCount() > 0
                    && !PlayQueueFragment.getFooterView(owner).isRefreshing()
                    && AudioPlayerManager.getInstance().hasNextPage()) {
                PlayQueueFragment.getFooterView(owner).setVisibility(View.VISIBLE);
                PlayQueueFragment.getFooterView(owner).onStart();
                PlayQueueFragment.reloadPlayList(owner);
            } else {
                // Reached when the adapter is empty, a load is already running or no next page is
                // reported. Disabling load-more stops any further calls.
                PlayQueueFragment.getFooterView(owner).showNoMoreView();
                PlayQueueFragment.getRecyclerView(owner).setLoadMoreEnabled(false);
            }
        }
    }
}
