package com.baidu.chengpian.splash.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.util5.PrefsStore;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide page: its start button records the guide as seen and closes with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Test
    public void startButtonRecordsTheGuideAndClosesWithOk() {
        PrefsStore prefs = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.commitBoolean("show_guide_activity", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.findViewById(R.id.guide_user_policy).hasOnClickListeners());
        assertTrue(guide.findViewById(R.id.tv_jump_2_main).isEnabled());

        guide.findViewById(R.id.tv_jump_2_main).performClick();

        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertFalse(prefs.getBoolean("show_guide_activity", true));
    }

    @Test
    public void onlyAnOkResultForRequestTenClosesTheGuide() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)).setup().get();
        guide.onActivityResult(10, Activity.RESULT_CANCELED, null);
        assertFalse(guide.isFinishing());
        guide.onActivityResult(11, Activity.RESULT_OK, null);
        assertFalse(guide.isFinishing());
        guide.onActivityResult(10, Activity.RESULT_OK, null);
        assertTrue(guide.isFinishing());
    }
}
