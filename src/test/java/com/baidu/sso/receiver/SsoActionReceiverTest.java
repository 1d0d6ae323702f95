package com.baidu.sso.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.baidu.sso.core.SsoWorker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The sign-in receiver, given its broadcasts: the work goes to the worker thread, not the main one. */
@RunWith(RobolectricTestRunner.class)
public class SsoActionReceiverTest {
    @Test
    public void eachActionIsHandedToTheWorkerAndAMissingIntentIsNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getPackageManager().getReceiverInfo(new ComponentName(app, SsoActionReceiver.class), 0);
        Looper worker = SsoWorker.getHandler().getLooper();
        ShadowLooper shadowWorker = shadowOf(worker);
        shadowWorker.idle();
        shadowWorker.pause();
        try {
            SsoActionReceiver receiver = new SsoActionReceiver();
            receiver.onReceive(app, null);
            assertTrue(shadowWorker.isIdle());

            receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertFalse(shadowWorker.isIdle());
            shadowWorker.idle();
            assertTrue(shadowWorker.isIdle());

            receiver.onReceive(app, new Intent("sso_action_t_m"));
            receiver.onReceive(app, new Intent());
            assertFalse(shadowWorker.isIdle());
            shadowWorker.idle();
            assertTrue(shadowWorker.isIdle());
        } finally {
            shadowWorker.unPause();
        }
    }
}
