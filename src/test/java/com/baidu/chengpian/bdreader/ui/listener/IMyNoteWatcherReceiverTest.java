package com.baidu.chengpian.bdreader.ui.listener;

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

/** The note watcher, declared in the manifest, given the close-system-dialogs broadcast by the system. */
@RunWith(RobolectricTestRunner.class)
public class IMyNoteWatcherReceiverTest {
    @Test
    public void closeSystemDialogsOfAnyReasonIsReadAndLeavesTheAppAsItWas() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(app, IMyNoteWatcherReceiver.class);
        assertEquals(IMyNoteWatcherReceiver.class.getName(), app.getPackageManager().getReceiverInfo(component, 0).name);
        for (String reason : new String[] {"homekey", "recentapps", "lock", "assist", null}) {
            Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).setComponent(component);
            if (reason != null) {
                intent.putExtra("reason", reason);
            }
            app.sendBroadcast(intent);
        }
        // An intent whose extras can't be read is handled too.
        new IMyNoteWatcherReceiver().onReceive(app, new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        new IMyNoteWatcherReceiver().onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shadowOf(app).getBroadcastIntents().size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
