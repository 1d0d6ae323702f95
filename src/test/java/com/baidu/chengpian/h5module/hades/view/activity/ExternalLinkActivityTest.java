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

/** The external link layer, opened the way the doc editor bridge opens it (url, title and the opener). */
@RunWith(RobolectricTestRunner.class)
public class ExternalLinkActivityTest {
    @Test
    public void linkShowsItsTitleAndLoadsTheOpenUrl() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, ExternalLinkActivity.class);
        intent.putExtra("openurl", "https://example.com/ext");
        intent.putExtra("title", "Outside page");
        intent.putExtra("parentActivityName", from.getClass().getName());
        ExternalLinkActivity page = Robolectric.buildActivity(ExternalLinkActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Outside page", page.titleView.getText().toString());
        assertEquals("https://example.com/ext", loadedUrl(page));

    }

    @Test
    public void layerStyleWithoutMaskOpacityKeepsTheDefaultBackdrop() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, ExternalLinkActivity.class);
        intent.putExtra("openurl", "https://example.com/ext");
        intent.putExtra("layerStyle", "{\"bgColor\":\"#FFFFFF\"}");
        ExternalLinkActivity page = Robolectric.buildActivity(ExternalLinkActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.6f, page.maskAlpha, 0.001f);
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
