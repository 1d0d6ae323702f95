/*
 * Turns a notification broadcast into a player command: the intent must carry a non-empty action,
 * but the command is chosen from its "action" string extra, and the matching constant is passed to
 * PlaybackService.startCommand.
 */
package com.baidu.chengpian.audio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.chengpian.audio.service.PlaybackService;

public class NotifyStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(null != intent && !TextUtils.isEmpty(intent.getAction())) {
            String action = intent.getStringExtra("action");
            // A missing extra, or any value other than these four strings, leads to no command at
            // all.
            if(TextUtils.equals(action, "next")) {
                PlaybackService.startCommand(context, PlaybackService.ACTION_MEDIA_NEXT);
            } else if(TextUtils.equals(action, "play_or_pause")) {
                PlaybackService.startCommand(context, PlaybackService.ACTION_MEDIA_PLAY_OR_PAUSE);
            } else if(TextUtils.equals(action, "pre")) {
                PlaybackService.startCommand(context, PlaybackService.ACTION_MEDIA_PREVIOUS);
            } else if(TextUtils.equals(action, "close")) {
                PlaybackService.startCommand(context, PlaybackService.ACTION_MEDIA_CLOSE);
            }
        }
    }
}
