package com.baidu.chengpian.h5module.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VIP pay dialog, opened with its pay data bundle; the user is not signed in and not a VIP. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogH5ActivityTest {
    static Intent payIntent(Class<?> page, String payUrl, String source, boolean vipDocType) {
        Bundle data = new Bundle();
        data.putString("payUrl", payUrl);
        data.putString("vipPaySource", source);
        data.putString("docId", "d42");
        data.putBoolean("isVipDocType", vipDocType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        intent.putExtra("bundle_pay_data", data);
        return intent;
    }

    @Test
    public void vipDialogPageGetsTheChannelAndDocumentParameters() {
        Intent intent = payIntent(PayDialogH5Activity.class, "https://example.com/san-home/vip_dialog", "doc_pay", true);
        PayDialogH5Activity page = Robolectric.buildActivity(PayDialogH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = loadedUrl(page);
        assertTrue(url, url.startsWith("https://example.com/san-home/vip_dialog?pay_channel="));
        assertTrue(url, url.contains("&vipPaySource=doc_pay&doc_id=d42&hidden_doc_card=1&isVIP=0&clickTime="));
    }

    @Test
    public void otherPagesAndTheNoWaitingSourceKeepTheirUrlOrSkipTheDocument() {
        Intent other = payIntent(PayDialogH5Activity.class, "https://example.com/pay/other?x=1", "doc_pay", true);
        PayDialogH5Activity page = Robolectric.buildActivity(PayDialogH5Activity.class, other).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/pay/other?x=1", loadedUrl(page));

        Intent noWaiting = payIntent(PayDialogH5Activity.class, "https://example.com/san-home/vip_dialog?a=1&", "pay_down_card_no_waiting", true);
        PayDialogH5Activity second = Robolectric.buildActivity(PayDialogH5Activity.class, noWaiting).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = loadedUrl(second);
        assertTrue(url, url.startsWith("https://example.com/san-home/vip_dialog?a=1&pay_channel="));
        assertFalse(url, url.contains("doc_id="));
        assertFalse(url, url.contains("hidden_doc_card"));
    }

    static WebView findWebView(View view) {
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

    static String loadedUrl(Activity activity) {
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertNotNull("the page holds a web view", webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertNotNull("the web view was given a page", url);
        return url;
    }
}
