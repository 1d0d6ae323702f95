/*
 * Handles the result of the audio-list request started by PlayerActivity.requestAudioList. On
 * success it passes the returned PlayModel to PlaybackUtils and may seek to a start point; on
 * failure it shows a toast and closes the player. Both paths first check that the activity is
 * alive and dismiss the progress dialog that the request opened.
 */
package com.baidu.chengpian.newcontentmodule.activity;

import com.baidu.chengpian.newcontentmodule.player.service.PlayModel;

import component.toolkit.utils.toast.WenkuToast;

import callback.ModelCallback;

import account.AccountManager;

import playback.PlaybackUtils;

public class PlayModelCallback implements ModelCallback {

    final PlayerActivity activity;

    public PlayModelCallback(PlayerActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onSuccess(int process, int total, long expiredTime,
                          Object customData) {
        if (!PlayerActivity.isAlive(activity)) {
            return;
        }

        activity.dismissProgressDialog();

        if (!(customData instanceof PlayModel)) {
            return;
        }

        PlayModel model = (PlayModel) customData;
        PlaybackUtils.openPlayModel(model, true);

        if (expiredTime > 0) {
            // expiredTime is multiplied by 1000 before seeking, so a value of 90 seeks to 90000.
            PlaybackUtils.seek(expiredTime * 1000l);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (!PlayerActivity.isAlive(activity)) {
            return;
        }

        WenkuToast.showLong(AccountManager.getInstance().getAppProvider().getAppContext(), "加载播放数据失败");
        activity.dismissProgressDialog();
        activity.finish();
    }
}
