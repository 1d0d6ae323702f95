package com.baidu.chengpian.h5module.vedio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picture-book player, opened by PicBookPlayActivity.start with the book and its video. */
@RunWith(RobolectricTestRunner.class)
public class PicBookPlayActivityTest {
    private static PicBookPlayActivity open(String id, String isPbPlay, boolean isCase) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PicBookPlayActivity.start(host, id, "tok", "The fox", "https://example.com/pb.mp4", isPbPlay, isCase);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PicBookPlayActivity.class.getName(), intent.getComponent().getClassName());
        PicBookPlayActivity page = Robolectric.buildActivity(PicBookPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void videoModeShowsTheTitleAndTheModeSwitch() {
        PicBookPlayActivity page = open("pb1", "true", false);
        assertEquals("The fox", page.titleView.getText().toString());
        assertEquals(1, page.playMode);
        assertEquals(View.VISIBLE, page.changedRel.getVisibility());
        page.backView.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void caseModeHidesTheSwitchAndOtherValuesGivePictureMode() {
        PicBookPlayActivity page = open("pb1", "yes", true);
        assertEquals(0, page.playMode);
        assertNotEquals(View.VISIBLE, page.changedRel.getVisibility());
    }
}
