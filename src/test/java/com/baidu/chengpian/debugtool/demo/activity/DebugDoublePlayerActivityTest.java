package com.baidu.chengpian.debugtool.demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.debugtool.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import reader.prefs.ReaderCache;

/** The two-player demo, opened from the quick-access panel. */
@RunWith(RobolectricTestRunner.class)
public class DebugDoublePlayerActivityTest {
    @Test
    public void showsTwoPlayersWithTheirSampleVideosAndForcesTheReaderBarOnlyWhileShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugDoublePlayerActivity.class);
        ActivityController<DebugDoublePlayerActivity> controller =
                Robolectric.buildActivity(DebugDoublePlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        DebugDoublePlayerActivity activity = controller.get();

        assertEquals(activity.findViewById(R.id.player_left), activity.mPlayerLeft);
        assertEquals(activity.findViewById(R.id.player_right), activity.mPlayerRight);
        assertEquals("https://www.w3school.com.cn/example/html5/mov_bbb.mp4", activity.videoEntityLeft.getUrl());
        assertEquals("LEFT", activity.videoEntityLeft.getTitle());
        assertEquals("https://www.w3schools.com/html/movie.mp4", activity.videoEntityright.getUrl());
        assertEquals("RIGHT", activity.videoEntityright.getTitle());
        assertTrue(ReaderCache.getInstance().forceShow);

        controller.pause();
        assertFalse(ReaderCache.getInstance().forceShow);
        controller.resume();
        assertTrue(ReaderCache.getInstance().forceShow);
    }
}
