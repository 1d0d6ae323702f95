/*
 * Calls the shared player's play-or-pause command whenever this receiver fires, ignoring which
 * broadcast triggered it and everything in the intent.
 */
package com.baidu.chengpian.audio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.chengpian.audio.service.PlaybackService;

public class NoisyAudioReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PlaybackService.startCommand(context, PlaybackService.ACTION_MEDIA_PLAY_OR_PAUSE);
    }
}
