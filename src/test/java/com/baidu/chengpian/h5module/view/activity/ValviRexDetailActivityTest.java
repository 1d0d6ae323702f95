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

/** The paid goods detail page, opened by the route H5Navigator.startValviRexDetail. */
@RunWith(RobolectricTestRunner.class)
public class ValviRexDetailActivityTest {
    @Test
    public void routeShowsTheGoodsTitleAndLoadsItsLandingPage() {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startValviRexDetail(app, "g77", "course", "t1", "https://example.com/g", 9.5f, "Piano course");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ValviRexDetailActivity.class.getName(), intent.getComponent().getClassName());
        ValviRexDetailActivity page = Robolectric.buildActivity(ValviRexDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Piano course", page.titleView.getText().toString());
        assertEquals(950f, page.price, 0.01f);
        String url = loadedUrl(page);
        assertTrue(url, url.contains("/san-home/pay_landing_detail?goodsId=g77&goodsType=course&goodsTpl=t1&na_uncheck=1"));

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
