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
import com.baidu.chengpian.uniformcomponent.ui.widget.AiCheckCallback;
import com.baidu.chengpian.uniformcomponent.ui.widget.VerificationDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The access check page, opened by the verification dialog when its check asks for one (AiCheckCallback.aiCheck). */
@RunWith(RobolectricTestRunner.class)
public class AccessActivityTest {
    @Test
    public void accessCheckLoadsTheSecurityPageWithTheSpamData() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VerificationDialog dialog = new VerificationDialog(from, null);
        java.util.Map<String, Object> params = new java.util.LinkedHashMap<>();
        params.put("a", 1);
        params.put("b", "x");
        new AiCheckCallback(dialog).aiCheck(params);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AccessActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a=1&b=x", intent.getStringExtra("spam_data"));
        AccessActivity page = Robolectric.buildActivity(AccessActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = loadedUrl(page);
        assertTrue(url, url.endsWith("security?a=1&b=x"));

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
