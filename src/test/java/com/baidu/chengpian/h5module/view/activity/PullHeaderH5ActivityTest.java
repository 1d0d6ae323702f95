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
import app.account.ServiceRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull-header form page, opened through the settings manager bridge (openFormPage) with the map as extras. */
@RunWith(RobolectricTestRunner.class)
public class PullHeaderH5ActivityTest {
    @Test
    public void formPageOpensWithAWebLinkAndLoadsIt() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("url", "https://example.com/form");
        params.put("title", "Form");
        ServiceRegistry.getInstance().getSettingsManager().openFormPage(from, params);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PullHeaderH5Activity.class.getName(), intent.getComponent().getClassName());
        PullHeaderH5Activity page = Robolectric.buildActivity(PullHeaderH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadedUrl(page).startsWith("https://example.com/form"));

        params.put("url", "ftp://example.com/form");
        ServiceRegistry.getInstance().getSettingsManager().openFormPage(from, params);
        assertEquals(null, shadowOf(from).getNextStartedActivity());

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
