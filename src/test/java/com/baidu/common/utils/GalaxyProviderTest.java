package com.baidu.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The receiver declared in the manifest under this name, given a broadcast as the system delivers it. */
@RunWith(RobolectricTestRunner.class)
public class GalaxyProviderTest {
    @Test
    public void aBroadcastIsDroppedWithoutStartingOrSendingAnything() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(app, GalaxyProvider.class);
        assertEquals(GalaxyProvider.class.getName(), app.getPackageManager().getReceiverInfo(component, 0).name);
        app.sendBroadcast(new Intent("com.baidu.galaxy.action").setComponent(component));
        new GalaxyProvider().onReceive(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
