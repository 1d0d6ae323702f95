/*
 * Runnable posted by PlayerActivity.updateTitleContent that writes the current track's artist
 * field into the title view. It falls back to a fixed placeholder text when there is no current
 * track or that field is empty.
 */
package com.baidu.chengpian.newcontentmodule.activity;

import android.text.TextUtils;

import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;

import playback.PlaybackUtils;

public class TitleUpdateTask implements Runnable {

    final PlayerActivity activity;

    public TitleUpdateTask(PlayerActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void run() {
        MusicTrack track = PlaybackUtils.getCurrentTrack();
        String title = "暂无标题";
        if (track != null) {
            if (!TextUtils.isEmpty(track.artist)) {
                title = track.artist;
            }
        }

        PlayerActivity.getTitleView(activity).setText(title);
    }
}
