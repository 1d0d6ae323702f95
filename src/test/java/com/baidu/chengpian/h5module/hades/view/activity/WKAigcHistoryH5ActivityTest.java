package com.baidu.chengpian.h5module.hades.view.activity;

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

/** The AI chat history page, opened by WKAigcHistoryH5Activity.start with its url. */
@RunWith(RobolectricTestRunner.class)
public class WKAigcHistoryH5ActivityTest {
    @Test
    public void startLoadsTheHistoryPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WKAigcHistoryH5Activity.start(from, "https://example.com/history");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WKAigcHistoryH5Activity.class.getName(), intent.getComponent().getClassName());
        WKAigcHistoryH5Activity page = Robolectric.buildActivity(WKAigcHistoryH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/history", page.url);
        assertTrue(loadedUrl(page).startsWith("https://example.com/history"));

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
