package com.baidu.chengpian.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WPS boot receiver takes its broadcast and starts nothing. */
@RunWith(RobolectricTestRunner.class)
public class WPSBootReceiverTest {
    @Test
    public void broadcastStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        new WPSBootReceiver().onReceive(app, new Intent(app, WPSBootReceiver.class));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
