package com.baidu.chengpian.newscanmodule.ai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The assistant's capture page, opened by start(context). */
@RunWith(RobolectricTestRunner.class)
public class AssistantCaptureActivityTest {

    @Test
    public void keepsTheScreenOnWhileShownOnItsOwnPreview() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssistantCaptureActivity.start(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AssistantCaptureActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AssistantCaptureActivity> controller =
                Robolectric.buildActivity(AssistantCaptureActivity.class, next).setup();
        AssistantCaptureActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.findViewById(R.id.surface_preview_view), activity.qrSurfaceView);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        controller.pause();
        flags = activity.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
