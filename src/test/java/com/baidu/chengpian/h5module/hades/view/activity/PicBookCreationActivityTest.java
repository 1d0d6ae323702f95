package com.baidu.chengpian.h5module.hades.view.activity;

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

/** The picture-book creation page, opened by PicBookCreationActivity.start with its page parameters. */
@RunWith(RobolectricTestRunner.class)
public class PicBookCreationActivityTest {
    @Test
    public void startWithoutTabsShowsTheErrorView() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("pageParams", "{\"from\":\"clipboard\"}");
        PicBookCreationActivity.start(from, params);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PicBookCreationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("{\"from\":\"clipboard\"}", intent.getStringExtra("pageParams"));
        PicBookCreationActivity page = Robolectric.buildActivity(PicBookCreationActivity.class, intent).setup().get();
        // The failed request answers from a background thread: wait for it on the main looper.
        for (int i = 0; i < 500 && page.errorView.getVisibility() != android.view.View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        // Offline the tab request fails and the page has no tabs to show: its error view shows.
        assertEquals(android.view.View.VISIBLE, page.errorView.getVisibility());

    }
}
