package com.baidu.chengpian.audio.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The audio detail page, opened by AudioDetailActivity.startAudioDetailActivity with the audio id. */
@RunWith(RobolectricTestRunner.class)
public class AudioDetailActivityTest {
    @Test
    public void startShowsTheAudiosPageAndBackCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AudioDetailActivity.startAudioDetailActivity(app, "audio9");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioDetailActivity.class.getName(), intent.getComponent().getClassName());
        AudioDetailActivity page = Robolectric.buildActivity(AudioDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("audio9", page.mAudioId);
        page.mBackBtn.performClick();
        assertTrue(page.isFinishing());

    }
}
