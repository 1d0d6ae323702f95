package com.baidu.chengpian.newcontentmodule.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.baidu.chengpian.newcontentmodule.player.service.MediaService;

/**
 * Turns the media buttons (headset, Bluetooth, lock screen) into the voice player's commands and
 * hands them to MediaService.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        String command;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                command = "togglepause";
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                command = "play";
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                command = "pause";
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                command = "next";
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                command = "previous";
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                command = "stop";
                break;
            default:
                return;
        }
        Intent serviceIntent = new Intent(context, MediaService.class);
        serviceIntent.setAction("com.baidu.chengpian.voice.musicservicecommand");
        serviceIntent.putExtra("command", command);
        try {
            context.startService(serviceIntent);
        } catch (IllegalStateException e) {
            // The app is in the background and may not start services; the button is dropped.
        }
    }
}
