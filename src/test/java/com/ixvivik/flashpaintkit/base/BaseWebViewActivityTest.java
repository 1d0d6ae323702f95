package com.ixvivik.flashpaintkit.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plain web page of the paint kit, opened with BaseWebViewActivity.open(url, title). */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest {
    private static BaseWebViewActivity open(String url, String title) {
        Application app = RuntimeEnvironment.getApplication();
        BaseWebViewActivity.open(app, url, title);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), intent.getComponent().getClassName());
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void itShowsTheTitleLoadsTheUrlSafelyAndTheBackIconCloses() {
        BaseWebViewActivity page = open("https://studio.example/help", "帮助");
        assertEquals("帮助", page.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, page.ivLeft.getVisibility());
        assertEquals(View.GONE, page.tvLeft.getVisibility());
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
        assertFalse(page.webView.getSettings().getAllowFileAccess());

        assertTrue(page.loadUrl());
        assertEquals("https://studio.example/help", shadowOf(page.webView).getLastLoadedUrl());
        page.setTitle("新标题");
        assertEquals("新标题", page.tvTitle.getText().toString());

        page.ivLeft.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutAUrlNothingIsLoaded() {
        BaseWebViewActivity page = open("", "空");
        assertFalse(page.loadUrl());
        assertNull(shadowOf(page.webView).getLastLoadedUrl());
    }
}
