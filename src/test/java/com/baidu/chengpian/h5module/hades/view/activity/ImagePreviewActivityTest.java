package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picture preview, opened by ImagePreviewActivity.startSinglePic with one picture. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {
    @Test
    public void singlePictureIsPagedAndBackCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ImagePreviewActivity.startSinglePic(app, "https://example.com/p.png", "chat");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        ImagePreviewActivity page = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.pagerAdapter.getCount());
        page.backButton.performClick();
        assertTrue(page.isFinishing());

    }
}
