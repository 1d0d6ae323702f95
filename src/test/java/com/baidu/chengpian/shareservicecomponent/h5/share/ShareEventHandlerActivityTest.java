package com.baidu.chengpian.shareservicecomponent.h5.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.share4.H5ShareController;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share handler screen that H5ShareController opens for a share with no direct callback. */
@RunWith(RobolectricTestRunner.class)
public class ShareEventHandlerActivityTest {
    static class RecordingListener extends ShareListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onFail(String msg) {
            events.add("fail:" + msg);
        }
    }

    @Test
    public void aShareWithAnUnknownPlatformReportsFailureAndCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        H5ShareBean bean = new H5ShareBean();
        bean.directType = 999;
        RecordingListener listener = new RecordingListener();
        H5ShareController.getInstance().startShareFlow(caller, bean, listener);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ShareEventHandlerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0x31E, next.getIntExtra("share_activity_type", 0));

        ShareEventHandlerActivity handler = Robolectric.buildActivity(ShareEventHandlerActivity.class, next).setup().get();
        assertTrue(handler.isFinishing());
        assertNull(H5ShareController.getInstance().shareInstance);
        assertTrue(listener.events.toString(), listener.events.contains("fail:mShareExecutor_initInstance_Fail"));
    }

    @Test
    public void aShareResultWithoutDataReportsCancel() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareEventHandlerActivity handler = Robolectric.buildActivity(ShareEventHandlerActivity.class,
                ShareEventHandlerActivity.newInstance(caller, 0x31E)).setup().get();
        RecordingListener listener = new RecordingListener();
        H5ShareController.getInstance().listener = listener;
        handler.onActivityResult(1000, Activity.RESULT_CANCELED, null);
        assertEquals("[cancel]", listener.events.toString());
        assertTrue(handler.isFinishing());
    }

    @Test
    public void aFailedShareResultCodeReportsFailure() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareEventHandlerActivity handler = Robolectric.buildActivity(ShareEventHandlerActivity.class,
                ShareEventHandlerActivity.newInstance(caller, 0x31E)).setup().get();
        RecordingListener listener = new RecordingListener();
        H5ShareController.getInstance().listener = listener;
        handler.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("errorCode", 500));
        assertEquals("[fail:如流分享失败]", listener.events.toString());
        handler.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("errorCode", 200));
        assertEquals("[fail:如流分享失败, success]", listener.events.toString());
    }
}
