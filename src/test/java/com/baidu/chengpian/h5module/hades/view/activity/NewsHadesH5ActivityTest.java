package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.h5.H5Navigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news H5 page, opened by the route H5Navigator.startNewsH5. */
@RunWith(RobolectricTestRunner.class)
public class NewsHadesH5ActivityTest {
    @Test
    public void routeOpensTheNewsPageAndLoadsItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startNewsH5(app, "https://example.com/news/1", "News", 112);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsHadesH5Activity.class.getName(), intent.getComponent().getClassName());
        NewsHadesH5Activity page = Robolectric.buildActivity(NewsHadesH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadedUrl(page).startsWith("https://example.com/news/1"));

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
