package com.baidu.datalib.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.baidu.datalib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing an AI painting: the effect picture or the comparison picture, chosen by a tap. */
@RunWith(RobolectricTestRunner.class)
public class CPCynoDexPicShareActivityTest {

    private static CPCynoDexPicShareActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CPCynoDexPicShareActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CPCynoDexPicShareActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CPCynoDexPicShareActivity.class, started).setup().get();
    }

    @Test
    public void sharesTheEffectPictureUntilTheComparisonIsChosenAndClosesOnBack() {
        CPCynoDexPicShareActivity activity = open();
        assertTrue(activity.effectImage.isSelected());
        assertEquals(View.VISIBLE, activity.effectCover.getVisibility());
        assertEquals(activity.effectPicPath, activity.getSharePicPath());

        activity.findViewById(R.id.iv_compare).performClick();
        assertTrue(activity.compareImage.isSelected());
        assertFalse(activity.effectImage.isSelected());
        assertEquals(View.GONE, activity.effectCover.getVisibility());
        assertEquals(View.VISIBLE, activity.compareCover.getVisibility());
        assertEquals(activity.comparePicPath, activity.getSharePicPath());

        activity.findViewById(R.id.iv_back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingToTheAlbumIsAlwaysOfferedAndOtherAppsOnlyWhenInstalled() {
        CPCynoDexPicShareActivity activity = open();
        assertEquals(java.util.Collections.singletonList(60), activity.getDefaultShareTypes());
        // No share app is installed on this device.
        assertTrue(activity.getAvailableShareTypes().isEmpty());
    }
}
