package com.baidu.chengpian.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The audio player, opened by PlayActivity.startOnline with the course and audio ids. */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Test
    public void startOnlineShowsThePlayerAndBackCloses() {
        Application app = RuntimeEnvironment.getApplication();
        PlayActivity.startOnline(app, "course1", "audio1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("is_online", false));
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u97f3\u9891", player.titleView.getText().toString());
        assertEquals(10000, player.seekBar.getMax());
        player.backButton.performClick();
        assertTrue(player.isFinishing());

    }

    @Test
    public void aTouchOnTheBarWithoutAMoveLetsPlaybackMoveItAgain() {
        Application app = RuntimeEnvironment.getApplication();
        PlayActivity.startOnline(app, "course1", "audio1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        SeekBar.OnSeekBarChangeListener listener = shadowOf(player.seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(player.seekBar);
        listener.onStopTrackingTouch(player.seekBar);
        assertFalse(player.isSeeking);
    }
}
