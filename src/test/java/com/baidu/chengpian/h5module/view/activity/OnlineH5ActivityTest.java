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
import app.h5.H5Navigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The online library page, opened by the search route H5Navigator.startOnlineSearch. */
@RunWith(RobolectricTestRunner.class)
public class OnlineH5ActivityTest {
    @Test
    public void searchRouteLoadsTheSearchForTheKeyword() {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startOnlineSearch(app, "geometry", "1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineH5Activity.class.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<OnlineH5Activity> controller =
                Robolectric.buildActivity(OnlineH5Activity.class, intent).create();
        shadowOf(Looper.getMainLooper()).idle();
        OnlineH5Activity page = controller.get();
        assertEquals("geometry", page.keyword);
        String url = loadedUrl(page);
        assertTrue(url, url.contains("geometry"));
        controller.start().resume();

    }

    @Test
    public void loginEventKeepsTheChosenTab() {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startOnlineSearch(app, "geometry", "1");
        OnlineH5Activity page = Robolectric.buildActivity(OnlineH5Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page.odIndex = 2;
        page.handleJsEvent(false, 28);
        assertEquals(2, page.odIndex);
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
