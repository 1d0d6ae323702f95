/*
 * Player listener registered by the play queue dialog, in which only a track change does anything.
 * The new track is looked up in the fragment's play list by audio id. The matching index is stored
 * as the current position, then the adapter is refreshed, the row highlighted and the list
 * scrolled to it.
 */
package com.baidu.chengpian.audio.player;

import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;


public class PlayerEventAdapter extends audio.player.PlayerEventAdapter {
    private final PlayQueueFragment owner;

    public PlayerEventAdapter(PlayQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(AudioTile track) {
    }

    @Override
    public void onStop(AudioTile track) {
    }

    @Override
    public void onCompletion(AudioTile track) {
    }

    @Override
    public void onPaused(AudioTile audioTile) {

    }

    @Override
    public void onProgressChange(AudioTile track, int position, int duration) {

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onTrackChange(AudioTile track) {
        LogUtils2.log("--queue-分页加载数据：onStart-----title:" + track.mTrackName + "--size:" + PlayQueueFragment.getPlayList(owner).size());
        String audioId = track.mAudioId;
        // A linear scan in which the first matching row wins and the loop stops. If the track is
        // not in the loaded pages, the position, highlight and scroll all stay as they were.
        for (int i = 0; i < PlayQueueFragment.getPlayList(owner).size(); i++) {
            if (audioId.equals(PlayQueueFragment.getPlayList(owner).get(i).videoHstrId)) {
                PlayQueueFragment.setCurrentPosition(owner, i);
                owner.mAdapter.setData(PlayQueueFragment.getPlayList(owner));
                owner.mAdapter.refreshPlayItem(PlayQueueFragment.getCurrentPosition(owner));
                owner.moveToPosition(PlayQueueFragment.getLayoutManager(owner), PlayQueueFragment.getRecyclerView(owner), PlayQueueFragment.getCurrentPosition(owner));
                break;
            }
        }
    }
}
