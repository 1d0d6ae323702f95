package com.baidu.chengpian.debugtool.demo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.threadpool.ThreadPoolManager;
import com.baidu.chengpian.debugtool.demo.view.DebugVoiceViewDemo;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The voice-gesture demo, opened from the quick-access panel: holding the button shows the voice panel. */
@RunWith(RobolectricTestRunner.class)
public class DebugAigcVoiceViewDemoActivityTest {
    @Before
    public void startPool() {
        // The launcher sets up the pool before any other page opens; the voice view loads its animations with it.
        ThreadPoolManager.initIfAbsent(RuntimeEnvironment.getApplication());
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10f, 10f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pressingShowsTheVoicePanelAfterAMomentAndReleasingHidesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugAigcVoiceViewDemoActivity.class);
        DebugAigcVoiceViewDemoActivity activity =
                Robolectric.buildActivity(DebugAigcVoiceViewDemoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Hiding plays a short fade first.
        activity.mVoiceView.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, activity.mVoiceView.getVisibility());

        touch(activity.mPressToSpeak, MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, activity.mVoiceView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.mVoiceView.getVisibility());

        touch(activity.mPressToSpeak, MotionEvent.ACTION_MOVE);
        touch(activity.mPressToSpeak, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, activity.mVoiceView.getVisibility());
    }

    @Test
    public void eachFlipOfTheBandRunsOnlyItsOwnFades() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugAigcVoiceViewDemoActivity.class);
        DebugVoiceViewDemo view =
                Robolectric.buildActivity(DebugAigcVoiceViewDemoActivity.class, intent).setup().get().mVoiceView;
        shadowOf(Looper.getMainLooper()).idle();
        // The band runs from 30 dp above the top to 1000 px below it.
        view.mVoiceViewY = 0;
        view.mGradualHeight = 0;
        view.mArcViewY = 0;
        view.mArcViewHeight = 1000;
        for (double y : new double[] {500, 2000, 500, 2000, 500}) {
            view.updateVoiceViewUi(0, y);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // Only the last flip's six fades run.
        assertEquals(6, view.mRangeAnimSet.getChildAnimations().size());
        assertEquals(1f, view.mSpeakIcon.getAlpha(), 0f);
        assertEquals(0f, view.mCancelIcon.getAlpha(), 0f);
    }
}
