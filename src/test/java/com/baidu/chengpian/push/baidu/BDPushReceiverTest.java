package com.baidu.chengpian.push.baidu;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Without a hot-fix patch installed, the cloud push receiver leaves every broadcast alone. */
@RunWith(RobolectricTestRunner.class)
public class BDPushReceiverTest {
    @Test
    public void broadcastIsIgnoredWithoutAPatch() {
        Application app = RuntimeEnvironment.getApplication();
        new BDPushReceiver().onReceive(app, new Intent(app, BDPushReceiver.class).setAction("com.baidu.android.pushservice.action.MESSAGE"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
