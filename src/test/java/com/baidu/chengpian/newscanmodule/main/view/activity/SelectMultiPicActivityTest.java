package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The multi-picture picker, opened for a result by its start(...) helper. */
@RunWith(RobolectricTestRunner.class)
public class SelectMultiPicActivityTest {

    private SelectMultiPicActivity open(int confirmStyle) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectMultiPicActivity.start(host, 7, 3, "scan", true, false, "最多三张", confirmStyle, false, false);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(7, started.requestCode);
        SelectMultiPicActivity activity = Robolectric.buildActivity(SelectMultiPicActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsItsOptionsAndCountsAgainstTheLimit() {
        SelectMultiPicActivity activity = open(1);
        assertEquals(3, activity.maxCount);
        assertEquals("scan", activity.source);
        assertEquals("最近项目", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.takePhotoIcon.getVisibility());
        assertEquals("最多三张", activity.tipText.getText().toString());
        assertEquals("确定0/3", activity.submitText.getText().toString());
        activity.selectedMedia.add(new CpLocalMedia());
        activity.updateSubmitText();
        assertEquals("确定1/3", activity.submitText.getText().toString());
    }

    @Test
    public void plainStyleShowsTheCountOnlyOnceSomethingIsPicked() {
        SelectMultiPicActivity activity = open(0);
        assertEquals("确定", activity.submitText.getText().toString());
        activity.selectedMedia.add(new CpLocalMedia());
        activity.selectedMedia.add(new CpLocalMedia());
        activity.updateSubmitText();
        assertEquals("确定（2）", activity.submitText.getText().toString());
    }

    @Test
    public void closeLeavesThePicker() {
        SelectMultiPicActivity activity = open(0);
        // Clicks within 500 ms of the previous one are dropped.
        ClickUtils3.lastClickTimeA = 0;
        activity.findViewById(R.id.close_part).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removingAPictureTakesOutThatPictureOnly() {
        SelectMultiPicActivity activity = open(0);
        // Taken photos carry a path only: no real path and no media id.
        CpLocalMedia first = new CpLocalMedia();
        first.setPath("/sdcard/DCIM/a.jpg");
        CpLocalMedia second = new CpLocalMedia();
        second.setPath("/sdcard/DCIM/b.jpg");
        activity.selectedMedia.add(first);
        activity.selectedMedia.add(second);
        activity.removeSelected(second);
        assertEquals(1, activity.selectedMedia.size());
        assertEquals("/sdcard/DCIM/a.jpg", activity.selectedMedia.get(0).getPath());
    }
}
