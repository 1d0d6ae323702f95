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

/** The PPT outline editor dialog, opened by PPTOutlineEditDialogActivity.start from the AI creation page. */
@RunWith(RobolectricTestRunner.class)
public class PPTOutlineEditDialogActivityTest {
    @Test
    public void startLoadsTheOutlineEditor() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PPTOutlineEditDialogActivity.start(from, "{\"title\":\"Plan\"}");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PPTOutlineEditDialogActivity.class.getName(), intent.getComponent().getClassName());
        PPTOutlineEditDialogActivity page = Robolectric.buildActivity(PPTOutlineEditDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadedUrl(page).startsWith(PPTOutlineEditDialogActivity.LOAD_URL));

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
