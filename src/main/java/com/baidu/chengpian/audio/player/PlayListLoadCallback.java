/*
 * Receives the result of a next-page load started by the play queue dialog. It hands the
 * fragment's list back to the adapter, stops the footer's loading state and decides whether paging
 * stays enabled.
 */
package com.baidu.chengpian.audio.player;

import android.view.View;

import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.player.bean.PlayQueueListEntity;

import audio.player.PlayQueueCallback;

public class PlayListLoadCallback implements PlayQueueCallback {
    private final PlayQueueFragment owner;

    public PlayListLoadCallback(PlayQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void getPlayListResultOk(PlayQueueListEntity currentEntity, CatalogInfo res) {
        // The adapter gets the fragment's list, not the returned entity or catalog item, which
        // this method leaves unused.
        owner.mAdapter.setData(PlayQueueFragment.getPlayList(owner));
        PlayQueueFragment.getFooterView(owner).setVisibility(View.VISIBLE);
        PlayQueueFragment.getFooterView(owner).onComplete();

        // Paging is reopened only while the manager still reports a next page; otherwise the
        // footer shows its end state.
        if (AudioPlayerManager.getInstance().hasNextPage()) {
            PlayQueueFragment.getRecyclerView(owner).setLoadMoreEnabled(true);
        } else {
            PlayQueueFragment.getFooterView(owner).showNoMoreView();
            PlayQueueFragment.getRecyclerView(owner).setLoadMoreEnabled(false);
        }
    }
}
