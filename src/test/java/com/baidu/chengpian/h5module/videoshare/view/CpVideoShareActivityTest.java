package com.baidu.chengpian.h5module.videoshare.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The story video share page, opened by CpVideoShareActivity.start with the platform type of the share panel. */
@RunWith(RobolectricTestRunner.class)
public class CpVideoShareActivityTest {
    @Test
    public void xiaohongshuShareShowsThePlatformSteps() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CpVideoShareActivity.start(from, "0", "doc1", "https://example.com/cover.png", "https://example.com/v.mp4", false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CpVideoShareActivity.class.getName(), intent.getComponent().getClassName());
        CpVideoShareActivity page = Robolectric.buildActivity(CpVideoShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u5206\u4eab\u5230\u5c0f\u7ea2\u4e66", page.shareButton.getText().toString());
        assertEquals("\u5c0f\u7ea2\u4e66\u6587\u6848\u5df2\u590d\u5236\u5230\u526a\u5207\u677f", page.step1Text.getText().toString());

        CpVideoShareActivity.start(from, "0", "", "https://example.com/cover.png", "https://example.com/v.mp4", false);
        assertEquals(null, shadowOf(from).getNextStartedActivity());

    }
}
