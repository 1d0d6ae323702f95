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

/** The picture-book preview, opened by PicBookPreviewActivity.start with the document id. */
@RunWith(RobolectricTestRunner.class)
public class PicBookPreviewActivityTest {
    @Test
    public void startLoadsThePreviewOfTheDocument() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PicBookPreviewActivity.start(from, "42", "Sea book", "home", "{\"a\":1}");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PicBookPreviewActivity.class.getName(), intent.getComponent().getClassName());
        PicBookPreviewActivity page = Robolectric.buildActivity(PicBookPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = loadedUrl(page);
        assertTrue(url, url.contains("docId=42&extraJson=%7B%22a%22%3A1%7D"));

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
