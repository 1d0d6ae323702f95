package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scan camera page, opened by its start helpers. */
@RunWith(RobolectricTestRunner.class)
public class NewScanActivityTest {

    private NewScanActivity open(boolean noWord) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (noWord) {
            NewScanActivity.startCameraActivityWithoutWord(host, "translate", "home");
        } else {
            NewScanActivity.startCameraActivity(host, "translate", "home", false);
        }
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("translate", next.getStringExtra(NewScanActivity.DEFAULT_TAB_NAME));
        NewScanActivity activity = Robolectric.buildActivity(NewScanActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheHelpButtonAndStartsWithoutAPictureDetail() {
        NewScanActivity activity = open(false);
        assertFalse(activity.noWordMode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nc_goto_newuser_info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lv_pic_detail_scan).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutWordsTheHelpButtonIsHidden() {
        NewScanActivity activity = open(true);
        assertTrue(activity.noWordMode);
        assertEquals(View.GONE, activity.findViewById(R.id.nc_goto_newuser_info).getVisibility());
    }
}
