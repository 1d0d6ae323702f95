package com.baidu.chengpian.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The install receiver, declared in the manifest, given a package-added broadcast. */
@RunWith(RobolectricTestRunner.class)
public class YueduInstallReceiverTest {
    @Test
    public void anInstallBroadcastIsLeftToTheInterceptorAndChangesNothingWithoutOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(app, YueduInstallReceiver.class);
        assertEquals(YueduInstallReceiver.class.getName(), app.getPackageManager().getReceiverInfo(component, 0).name);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.reader"))
                .setComponent(component));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
