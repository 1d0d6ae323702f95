package com.baidu.chengpian.h5module.vedio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picture-book video player's own controls. */
@RunWith(RobolectricTestRunner.class)
public class RealVideoPlayerTest {
    @Test
    public void soundButtonTurnsSoundBackOnAfterTheVolumeKeysMutedIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioManager audio = (AudioManager) host.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        RealVideoPlayer player = new RealVideoPlayer(host);

        player.decreaseVolume(true);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("close", player.voiceToggleButton.getTag());

        player.voiceToggleButton.performClick();
        assertNull(player.voiceToggleButton.getTag());
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
    }
}
