package com.baidu.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.common.services.ScreenRecordService;
import java.time.Duration;
import com.baidu.common.tools.ScreenRecordUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The cover screen that ScreenRecordUtil opens before a video recording on devices that need it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecordCoverActivityTest {
    @After
    public void restore() {
        ScreenRecordUtil.getInstance().coverSupported = false;
        ScreenRecordUtil.getInstance().setListener(null);
    }

    @Test
    public void coverAsksForCaptureAndHandsTheListenerBackOnBack() {
        List<Integer> states = new ArrayList<>();
        ScreenRecordUtil.RecordStateListener listener = (status, data) -> states.add(status);
        ScreenRecordUtil util = ScreenRecordUtil.getInstance();
        util.setListener(listener);
        // As on a device where recording goes through the cover screen.
        util.coverSupported = true;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        util.launchPermissionFlow(caller, 77, 2);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ScreenRecordCoverActivity.class.getName(), next.getComponent().getClassName());

        ScreenRecordCoverActivity cover = Robolectric.buildActivity(ScreenRecordCoverActivity.class, next).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(cover).getNextStartedActivityForResult();
        assertNotNull(capture);
        assertEquals(77, capture.requestCode);
        assertSame(listener, cover.recordStateListener);
        assertTrue(util.getListener() instanceof ScreenRecordCoverActivity.RecordStateHandler);

        cover.onBackPressed();
        assertEquals("[7]", states.toString());
        assertSame(listener, util.getListener());
        assertTrue(cover.isFinishing());
    }

    @Test
    public void aDeniedCaptureIsPassedOnAndClosesTheCover() {
        List<Integer> states = new ArrayList<>();
        ScreenRecordUtil.RecordStateListener listener = (status, data) -> states.add(status);
        ScreenRecordUtil.getInstance().setListener(listener);
        ScreenRecordCoverActivity cover = Robolectric.buildActivity(ScreenRecordCoverActivity.class).setup().get();
        ScreenRecordUtil.getInstance().getListener().onStateChanged(5, null);
        assertEquals("[5]", states.toString());
        assertSame(listener, ScreenRecordUtil.getInstance().getListener());
        assertTrue(cover.isFinishing());
    }

    @Test
    public void anAllowedCaptureStartsTheRecordServiceAndHandsBackAfterSevenSeconds() {
        List<Integer> states = new ArrayList<>();
        ScreenRecordUtil.RecordStateListener listener = (status, data) -> states.add(status);
        ScreenRecordUtil util = ScreenRecordUtil.getInstance();
        util.setListener(listener);
        util.coverSupported = true;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        util.launchPermissionFlow(caller, 41, 2);
        ScreenRecordCoverActivity cover = Robolectric.buildActivity(ScreenRecordCoverActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        // A result for another request is not this flow's answer.
        cover.onActivityResult(42, Activity.RESULT_OK, new Intent("other"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertFalse(cover.isFinishing());

        Intent permission = new Intent("capture-permission");
        cover.onActivityResult(41, Activity.RESULT_OK, permission);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(ScreenRecordService.class.getName(), service.getComponent().getClassName());
        assertEquals("capture-permission", ((Intent) service.getParcelableExtra("extra_intent")).getAction());
        assertTrue(states.isEmpty());
        assertFalse(cover.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals("[6]", states.toString());
        assertSame(listener, util.getListener());
        assertTrue(cover.isFinishing());
    }
}
