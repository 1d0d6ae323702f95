/*
 * Handles a tap on a play queue row. It highlights the row, starts playback of that position
 * unless it is the audio already playing, and closes the dialog.
 */
package com.baidu.chengpian.audio.player;

import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.inface.AudioQueueClickListener;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.manager.MediaPlayManager;

import audio.player.PlayerControls;

public class PlayQueueClickListener extends AudioQueueClickListener {
    private final PlayQueueFragment owner;

    public PlayQueueClickListener(PlayQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCatalogItemClick(CatalogInfo item, int position) {
        owner.mAdapter.refreshPlayItem(position);
        AudioTile audio = MediaPlayManager.getInstance().getPlayingAudio();
        // Comparing ids means tapping the row that is already playing does not restart it; with
        // nothing playing, play is always requested.
        if (audio == null || !item.videoHstrId.equals(audio.mAudioId)) {
            PlayerControls playerControls = AudioPlayerManager.getInstance().getPlayer();
            if (playerControls != null) playerControls.play(position);
        }
        owner.dismiss();
    }
}
