package com.baidu.common.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import com.baidu.common.tools.ScreenRecordUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The screen-record service, started the way ScreenRecordUtil.startCapture starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecordServiceTest {
    private final List<Integer> states = new ArrayList<>();

    @After
    public void tearDown() {
        ScreenRecordUtil.getInstance().setListener(null);
        ScreenRecordUtil.getInstance().cleanup();
    }

    @Test
    public void aStartGoesForegroundWithTheRecordingNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ScreenRecordUtil.getInstance().setListener((status, data) -> states.add(status));
        Intent intent = new Intent(app, ScreenRecordService.class).putExtra("extra_intent", new Intent());
        ServiceController<ScreenRecordService> controller = Robolectric.buildService(ScreenRecordService.class, intent).create();
        ScreenRecordService service = controller.get();
        assertNull(service.onBind(intent));
        assertEquals(1, service.onStartCommand(intent, 0, 1));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("id_screen_record", notification.getChannelId());
        assertEquals("屏幕录制中", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(ScreenRecordUtil.getInstance().serviceStarted);
    }

    @Test
    public void aRestartWithoutItsIntentReportsTheFailureAndStopsTheService() {
        ScreenRecordUtil.getInstance().setListener((status, data) -> states.add(status));
        ScreenRecordService service = Robolectric.buildService(ScreenRecordService.class).create().get();
        assertEquals(1, service.onStartCommand(null, 0, 1));
        assertEquals(List.of(5), states);
        assertNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(false, ScreenRecordUtil.getInstance().serviceStarted);
    }
}
