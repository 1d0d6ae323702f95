/*
 * Listener passed to the host's end-of-play view by the fragment's showPlayEndView. On cancel, if
 * the fragment's player and controller both exist, it makes the player visible, restores the share
 * and change views, replays through play(), reapplies immersive mode on the host activity window,
 * clears the player's handler callbacks and logs event 8632.
 */
package com.baidu.chengpian.h5module.vedio.view.fragment;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.statusbar.StatusBarHelper;

import app.tab2.StateListener;

class PlayEndCallback implements StateListener {
    private final PicBookVedioFragment host;

    PlayEndCallback(PicBookVedioFragment host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
        StateListener.super.onCancel();
        if (this.host.player == null || this.host.player.mPlayerController == null) {
            return;
        }
        if (host.player != null) {
            host.player.setVisibility(View.VISIBLE);
        }
        host.setShareVisiable(true);
        host.setChangeViewVisiable(true);
        host.play();
        StatusBarHelper.setImmersiveMode(this.host.getHostActivity().getWindow());
        host.player.removeHandlerCallBack();
        BdStatisticsService.getInstance().sendEvent("8632", "act_id", "8632", "status", "1");

    }
}
