/*
 * Receives player callbacks for an AudioPlaybackController, and only two of them act. A track
 * change copies the new id into the controller. An out-of-index position either steps back through
 * playLast or shows an offline warning.
 */
package com.baidu.chengpian.h5module.jalvilix.audio;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import audio.player.PlayerEventAdapter;

public class PlayerListener extends PlayerEventAdapter {
    private final AudioPlaybackController controller;

    public PlayerListener(AudioPlaybackController audioPlaybackController) {
        controller = audioPlaybackController;
    }

    @Override
    public void onPaused(AudioTile audioTile) {
    }

    @Override
    public void onStart(AudioTile audioTile) {
    }

    @Override
    public void onCompletion(AudioTile audioTile) {
    }

    @Override
    public void onTrackChange(AudioTile audioTile) {
        // Keeps the controller's id in step with whatever track the player moves to.
        controller.currentAudioId = audioTile.mAudioId;

    }

    @Override
    public void onError(String errorString) {
    }

    @Override
    public void onStop(AudioTile track) {
        // Leaves the stop handling to the adapter's default.
        super.onStop(track);
    }

    @Override
    public void onSeekTo(AudioTile track) {
    }

    @Override
    public void onProgressChange(AudioTile audioTile, int progress, int duration) {
    }

    @Override
    public void onPlayPositionOutOfIndex(int playStatus) {
        // For status 0, returning early while offline keeps playLast from running, so its own
        // network toast never doubles this one.
        if (playStatus == 0) {

            if (!NetworkUtils2.isNetworkAvailable(App.getInstance().app)) {

                WenkuToast.show(R.string.str_play_network_unavailable);
                return;
            }

            controller.playLast(App.getInstance().app);

        } else if (playStatus == 1) {
            if (!NetworkUtils2.isNetworkAvailable(App.getInstance().app)) {
                WenkuToast.show(R.string.str_play_network_unavailable);
            }
        }
    }
}
