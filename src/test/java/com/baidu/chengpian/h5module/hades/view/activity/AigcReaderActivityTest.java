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
import app.account.ServiceRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The AI picture-book reader, opened through the settings manager bridge (openPair). */
@RunWith(RobolectricTestRunner.class)
public class AigcReaderActivityTest {
    @Test
    public void openPairLoadsTheBooksReaderPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getSettingsManager().openPair(from, "pb42", "shelf");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AigcReaderActivity.class.getName(), intent.getComponent().getClassName());
        AigcReaderActivity page = Robolectric.buildActivity(AigcReaderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = loadedUrl(page);
        assertTrue(url, url.contains("aiview/pb42?isVip=0"));
        assertTrue(url, url.contains("from=shelf"));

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
