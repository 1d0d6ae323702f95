/*
 * Keeps the player's volume state in line with system volume changes. On each volume-changed
 * broadcast it reads the music stream and caps it at the player's maximum. Only if the result
 * differs from the cached volume does it store it, pass it to CpMediaPlayManager and refresh the
 * volume line, icon and toggle. The receiver holds no state of its own; all of it lives on the
 * player.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.baidu.chengpian.h5module.jalvilix.audio.CpMediaPlayManager;
import com.baidu.chengpian.uniformcomponent.R;

public class VolumeChangeReceiver extends BroadcastReceiver {

    public final RealVideoPlayer player;

    public VolumeChangeReceiver(RealVideoPlayer player){
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
            if (RealVideoPlayer.getAudioManager(player) != null) {
                try {
                    int streamVolume = RealVideoPlayer.getAudioManager(player).getStreamVolume(AudioManager.STREAM_MUSIC);
                    // Capping keeps the value within the player's scale, so a stream volume of 15
                    // with a maximum of 10 is treated as 10.
                    if (streamVolume > RealVideoPlayer.getMaxVolume(player)) {
                        streamVolume = RealVideoPlayer.getMaxVolume(player);
                    }
                    // An unchanged value skips all updates, so repeated broadcasts for the same
                    // level do no work.
                    if (RealVideoPlayer.getCurrentVolume(player) != streamVolume) {
                        RealVideoPlayer.setCurrentVolume(player, streamVolume);
                        CpMediaPlayManager.getInstance().setVolume(RealVideoPlayer.getCurrentVolume(player));
                        if (RealVideoPlayer.getVoiceLine(player) != null) {
                            RealVideoPlayer.getVoiceLine(player).refresh(RealVideoPlayer.getCurrentVolume(player));
                        }
                        // Zero shows the closed icon and tags the toggle "close"; any other level
                        // shows the open icon and clears the tag, so the tag tracks the mute
                        // state. Exceptions are swallowed.
                        if (RealVideoPlayer.getCurrentVolume(player) == 0) {
                            if (RealVideoPlayer.getVoiceIcon(player) != null) {
                                RealVideoPlayer.getVoiceIcon(player).setImageResource(R.drawable.ic_cp_voice_close);
                            }
                            if (RealVideoPlayer.getVoiceToggle(player) != null) {
                                RealVideoPlayer.getVoiceToggle(player).setTag("close");
                                RealVideoPlayer.getVoiceToggle(player).setImageResource(R.drawable.ic_cp_voice_close);
                            }
                        } else {
                            if (RealVideoPlayer.getVoiceIcon(player) != null) {
                                RealVideoPlayer.getVoiceIcon(player).setImageResource(R.drawable.ic_cp_voice_open);
                            }
                            if (RealVideoPlayer.getVoiceToggle(player) != null) {
                                RealVideoPlayer.getVoiceToggle(player).setTag(null);
                                RealVideoPlayer.getVoiceToggle(player).setImageResource(R.drawable.ic_cp_voice_open);
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }
        }
    }
}
