package com.baidu.chengpian.debugtool.demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import component.toolkit.utils.ScreenUtils;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The collapsing-header demo ("behavior" in the quick-access panel). */
@RunWith(RobolectricTestRunner.class)
public class DebugCollapsingToolbarActivityTest {
    private DebugCollapsingToolbarActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugCollapsingToolbarActivity.class);
        DebugCollapsingToolbarActivity activity =
                Robolectric.buildActivity(DebugCollapsingToolbarActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensWithAFullScreenPictureOverFiftyRows() {
        DebugCollapsingToolbarActivity activity = open();
        assertEquals(ScreenUtils.getScreenHeight(activity), activity.mImageView.getLayoutParams().height);
        assertEquals(50, activity.mAdapter.getItemCount());
        assertEquals("item 49", activity.mAdapter.mDataList.get(49));
        assertFalse(activity.isDetailBrowseState);
    }

    @Test
    public void swipingToTheDetailsShrinksThePictureToHalfAndBackRestoresIt() {
        DebugCollapsingToolbarActivity activity = open();
        int full = activity.mImageView.getLayoutParams().height;

        activity.mNestedScrollView.listener.setDetailBrowseState(true);
        activity.mNestedScrollView.listener.onAnimateImageView(full / 2, false);
        // A second swipe cancels the running animation and continues from where it stopped.
        activity.mNestedScrollView.listener.onAnimateImageView(full / 2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isDetailBrowseState);
        assertEquals(full / 2, activity.mImageView.getLayoutParams().height);

        activity.mNestedScrollView.listener.setDetailBrowseState(false);
        activity.mNestedScrollView.listener.onAnimateImageView(full, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(activity.isDetailBrowseState);
        assertEquals(full, activity.mImageView.getLayoutParams().height);
    }
}
