package com.baidu.chengpian.h5module.view.activity;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PPT theme picker, opened by ThemeSelectedV2Activity.start from the doc editor with the outline and the template page. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectedV2ActivityTest {
    @Test
    public void startShowsTheTemplatePageItWasGiven() {
        Application app = RuntimeEnvironment.getApplication();
        ThemeSelectedV2Activity.start(app, "q1", "c1", "# Plan", "Plan", false, "editor", "m1", "0", 2,
                "{}", "", "0", "chat", "https://example.com/tpl", "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeSelectedV2Activity.class.getName(), intent.getComponent().getClassName());
        ThemeSelectedV2Activity page = Robolectric.buildActivity(ThemeSelectedV2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/tpl", page.fragments.get(0).getArguments().getString("url"));
        assertTrue(loadedUrl(page).startsWith("https://example.com/tpl"));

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
