package com.baidu.xenv.rp.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import app.support.ReportUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The offline report receiver, reached the way the report schedule reaches it: by its alarm's broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
    @Test
    public void theScheduledAlarmReachesTheReceiverWhichStampsTheRunAndSchedulesTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("re_po_rt", Context.MODE_PRIVATE);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager shadowAlarms = shadowOf(alarms);

        ReportUtil.scheduleAlarm(app, 1000L);
        ShadowAlarmManager.ScheduledAlarm first = shadowAlarms.getNextScheduledAlarm();
        assertNotNull(first);
        assertEquals(0, shadowAlarms.getScheduledAlarms().size());
        long before = System.currentTimeMillis();
        first.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getLong("re_last_ofline_time", 0L) >= before);
        ShadowAlarmManager.ScheduledAlarm next = shadowAlarms.peekNextScheduledAlarm();
        assertNotNull(next);
        assertTrue(next.getTriggerAtMs() >= before + 24 * 3600000L);
    }

    @Test
    public void otherActionsAndMissingIntentsChangeNothing() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("re_po_rt", Context.MODE_PRIVATE);
        Receiver receiver = new Receiver();
        receiver.onReceive(app, null);
        receiver.onReceive(app, new Intent());
        receiver.onReceive(app, new Intent("com.b.r.q"));
        assertEquals(0L, prefs.getLong("re_last_ofline_time", 0L));
        assertEquals(0, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }
}
