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
import app.h5.H5Navigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay dialog of the doc editor, opened by the route H5Navigator.startPayDialogDocEdit with the pay data. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogDocEditH5ActivityTest {
    @Test
    public void routeOpensThePayPageForTheDocumentUnpaid() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        android.os.Bundle data = new android.os.Bundle();
        data.putString("payUrl", "https://example.com/browse/vipaidialog?x=1");
        data.putString("docId", "d42");
        data.putInt("from_type", 4);
        H5Navigator.startPayDialogDocEdit(from, data);
        org.robolectric.shadows.ShadowActivity.IntentForResult result = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(22, result.requestCode);
        assertEquals(PayDialogDocEditH5Activity.class.getName(), result.intent.getComponent().getClassName());
        assertEquals(4, result.intent.getIntExtra("from_type", -1));
        PayDialogDocEditH5Activity page = Robolectric.buildActivity(PayDialogDocEditH5Activity.class, result.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = loadedUrl(page);
        assertTrue(url, url.startsWith("https://example.com/browse/vipaidialog?x=1&pay_channel="));
        assertTrue(url, url.contains("&doc_id=d42"));
        assertTrue(url, url.contains("&isVIP=0"));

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
