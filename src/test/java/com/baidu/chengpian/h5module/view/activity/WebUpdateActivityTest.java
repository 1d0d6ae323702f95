package com.baidu.chengpian.h5module.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.h5module.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app update download dialog, opened by WebUpdateActivity.start with the package url. */
@RunWith(RobolectricTestRunner.class)
public class WebUpdateActivityTest {
    @Test
    public void cancelableUpdateAsksForStorageAndCancelCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebUpdateActivity.start(from, "https://example.com/app.apk", true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebUpdateActivity.class.getName(), intent.getComponent().getClassName());
        WebUpdateActivity page = Robolectric.buildActivity(WebUpdateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView cancel = page.findViewById(R.id.left_button);
        assertEquals("\u53d6\u6d88", cancel.getText().toString());
        Intent permission = shadowOf(page).getNextStartedActivity();
        assertNotNull("storage permission is asked before downloading", permission);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", permission.getAction());
        cancel.performClick();
        assertTrue(page.isFinishing());

    }
}
