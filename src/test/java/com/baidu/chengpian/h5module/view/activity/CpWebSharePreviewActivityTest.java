package com.baidu.chengpian.h5module.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The H5 share preview, opened by CpWebSharePreviewActivity.start with the page to share. */
@RunWith(RobolectricTestRunner.class)
public class CpWebSharePreviewActivityTest {
    @Test
    public void startLoadsThePageToShare() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CpWebSharePreviewActivity.start(from, "https://example.com/share/5");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CpWebSharePreviewActivity.class.getName(), intent.getComponent().getClassName());
        CpWebSharePreviewActivity page = Robolectric.buildActivity(CpWebSharePreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadedUrl(page).startsWith("https://example.com/share/5"));

    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String loadedUrl(Activity activity) {
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertNotNull("the page holds a web view", webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertNotNull("the web view was given a page", url);
        return url;
    }
}
